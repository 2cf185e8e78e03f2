package app.ads

import app.bundle.CancelAction
import app.bundle.LayerType
import app.bundle.SceneLabels
import app.serialization2.PrimitiveMap
import com.prinovo.app.motion.scene.SceneType
import com.prinovo.template.importpreview.ui.ImportPreviewState
import text.StringTable
import util.StringDecoder

// Subclasses override the tag and/or the parameter map they report.
sealed class AdEvent {

    companion object {}

    open val tag: String = userActionKey(this)

    open val params: PrimitiveMap = PrimitiveMap()

    object Empty2 : AdEvent()

    object EmptyParams : AdEvent()

    class ErrorParams(exception: java.lang.Exception?) : AdEvent() {
        override val params: PrimitiveMap = PrimitiveMap().also {
            val i = StringTable.seed()
            with(StringTable.decode(if (i * 4 % i != 0) StringTable.decode("", 104) else "", -34)) {
                it.putString(this, exception?.message ?: run {
                    val i1 = StringTable.seed()
                    StringTable.decode(if (i1 * 5 % i1 != 0) StringTable.decode("", 8) else "", 5)
                })
            }
        }
    }

    class SignInPopupParams(signInPopupType : CancelAction) : AdEvent() {
        override val params: PrimitiveMap = PrimitiveMap().also {
            val i1 = StringTable.seed()
            with(StringTable.decode(if (i1 * 3 % i1 != 0) StringDecoder.decode(100, "") else "", 4)) {
                it.putString(this, signInPopupType.label())
            }
        }
    }

    class SignInPopupAltParams(signInPopupType: CancelAction) : AdEvent() {
        override val params: PrimitiveMap = PrimitiveMap().also {
            val i1 = StringTable.seed()
            with(StringTable.decode(if (i1 * 4 % i1 != 0) StringDecoder.decode(29, "") else "", 110)) {
                it.putString(this, signInPopupType.label())
            }
        }
    }

    class HookResultParams(hook: String) : AdEvent() {
        override val params: PrimitiveMap = PrimitiveMap().also {
            val i1 = StringDecoder.seed()
            with(StringDecoder.decode(4, if (i1 * 4 % i1 == 0) "" else StringTable.decode("", 7))) {
                it.putString(this, hook)
            }
        }
    }

    class HookParams(hook: String) : AdEvent() {
        override val params: PrimitiveMap = PrimitiveMap().also {
            val i1 = StringTable.seed()
            with(StringTable.decode(if (i1 * 5 % i1 == 0) "" else StringDecoder.decode(26, ""), 77)) {
                it.putString(this, hook)
            }
        }
    }

    class HookAnswerParams(hook: String, answerSelected: String) : AdEvent() {
        override val params: PrimitiveMap = PrimitiveMap().also {
            val i2 = StringDecoder.seed()
            with(StringDecoder.decode(38, if (i2 * 5 % i2 == 0) "" else StringDecoder.decode(7, ""))) {
                it.putString(this, hook)
            }
            val i3 = StringDecoder.seed()
            with(StringDecoder.decode(192, if (i3 * 4 % i3 != 0) StringTable.decode("", 45) else "")) {
                it.putString(this, answerSelected)
            }
        }
    }

    class HookAnswerFreeTextParams(hook: String, answerSelected: String, freeText: String?) : AdEvent() {
        override val params: PrimitiveMap = PrimitiveMap().also { prim ->
            val i2 = StringDecoder.seed()
            with(StringDecoder.decode(3, if (i2 * 2 % i2 != 0) StringDecoder.decode(121, "") else "")) {
                prim.putString(this, hook)
            }
            val i3 = StringDecoder.seed()
            with(StringDecoder.decode(3025, if (i3 * 4 % i3 != 0) StringDecoder.decode(54, "") else "")) {
                prim.putString(this, answerSelected)
            }
            if (freeText != null) {
                val i4 = StringDecoder.seed()
                with(StringDecoder.decode(105, if (i4 * 4 % i4 != 0) StringDecoder.decode(84, "") else "")) {
                    prim.putString(this, freeText)
                }
            }
        }
    }

    class HookOnlyParams(hook: String) : AdEvent() {
        override val params: PrimitiveMap = PrimitiveMap().also {
            val i1 = StringTable.seed()
            with(StringTable.decode(if (i1 * 3 % i1 != 0) StringDecoder.decode(23, "") else "", 103)) {
                it.putString(this, hook)
            }
        }
    }

    class TabParams(val tab: String) : AdEvent() {
        override val tag: String = userActionKey(this)
    }

    class SubTabParams(val subTab: String) : AdEvent() {
        override val tag: String = userActionKey(this)
    }

    object AbsentTabParams : AdEvent()

    class ProjectOpened(projectId: String) : AdEvent() {
        override val params: PrimitiveMap = PrimitiveMap().also {
            val i1 = StringDecoder.seed()
            with(StringDecoder.decode(59, if (i1 * 5 % i1 != 0) StringDecoder.decode(32, "") else "")){
                it.putString(this, projectId)
            }
        }
    }

    class ProjectLayerParams(projectId: String, layerType: LayerType) : AdEvent() {
        override val params: PrimitiveMap = PrimitiveMap().also {
            val i2 = StringTable.seed()
            with(StringTable.decode(if (i2 * 3 % i2 == 0) "" else StringDecoder.decode(47, ""), 5)) {
                it.putString(this,projectId)
            }
            val i3 = StringTable.seed()
            with(StringTable.decode(if (i3 * 2 % i3 == 0) "" else StringTable.decode("", 83), 5)) {
                it.putString(this,layerType.label())
            }
        }
    }

    class LayerOptionalProjectParams(projectId: String?, layerType: LayerType) : AdEvent() {
        override val params: PrimitiveMap = PrimitiveMap().also {
            if (projectId != null) {
                val i1 = StringTable.seed()
                with(StringTable.decode(if (i1 * 4 % i1 == 0) "" else StringTable.decode("", 44), 1325)) {
                    it.putString(this,projectId)
                }
            }
            val i1 = StringTable.seed()
            with(StringTable.decode(if (i1 * 2 % i1 != 0) StringTable.decode("", 88) else "", 130)) {
                it.putString(this,layerType.label())
            }
        }
    }

    class OptionalProjectLayerParams(projectId: String?, layerType: LayerType) : AdEvent() {
        override val params: PrimitiveMap = PrimitiveMap().also {
            if (projectId != null) {
                val i1 = StringTable.seed()
                with(StringTable.decode(if (i1 * 5 % i1 == 0) "" else StringTable.decode("", 41), -29)) {
                    it.putString(this,projectId)
                }
            }
            val i1 = StringTable.seed()
            with(StringTable.decode(if (i1 * 2 % i1 == 0) "" else StringTable.decode("", 55), 70)) {
                it.putString(this,layerType.label())
            }
        }
    }

    class TemplateParams(projectPackageId: String, projectId: String, projectType: SceneType, templateEditorTriggerPoint: ImportPreviewState) : AdEvent() {
        override val params: PrimitiveMap = PrimitiveMap().also {
            val i4 = StringDecoder.seed()
            with(StringDecoder.decode(6, if (i4 * 2 % i4 != 0) StringDecoder.decode(120, "") else "")) {
                it.putString(this, projectPackageId)
            }
            val i5 = StringDecoder.seed()
            with(StringDecoder.decode(-16, if (i5 * 3 % i5 != 0) StringTable.decode("", 38) else "")) {
                it.putString(this,projectId)
            }
            val i6 = StringDecoder.seed()
            with(StringDecoder.decode(27, if (i6 * 4 % i6 == 0) "" else StringTable.decode("", 42))) {
                it.putString(this, SceneLabels.sceneTypeName(projectType))
            }
            val i7 = StringDecoder.seed()
            with(StringDecoder.decode(6, if (i7 * 3 % i7 != 0) StringDecoder.decode(34, "") else "")) {
                it.putString(this, SceneLabels.importStateName(templateEditorTriggerPoint))
            }
        }
    }

    class TemplateAltParams(projectPackageId: String, projectId: String, projectType: SceneType, templateEditorTriggerPoint: ImportPreviewState) : AdEvent() {
        override val params: PrimitiveMap = PrimitiveMap().also {
            val i4 = StringTable.seed()
            with(StringTable.decode(if (i4 * 3 % i4 == 0) "" else StringDecoder.decode(12, ""), 48)) {
                it.putString(this, projectPackageId)
            }
            val i5 = StringTable.seed()
            with(StringTable.decode(if (i5 * 4 % i5 == 0) "" else StringTable.decode("", 8), 66)) {
                it.putString(this,projectId)
            }
            val i6 = StringTable.seed()
            with(StringTable.decode(if (i6 * 2 % i6 == 0) "" else StringDecoder.decode(104, ""), 1085)) {
                it.putString(this, SceneLabels.sceneTypeName(projectType))
            }
            val i7 = StringTable.seed()
            with(StringTable.decode(if (i7 * 5 % i7 == 0) "" else StringTable.decode("", 99), 66)) {
                it.putString(this, SceneLabels.importStateName(templateEditorTriggerPoint))
            }
        }
    }
}
