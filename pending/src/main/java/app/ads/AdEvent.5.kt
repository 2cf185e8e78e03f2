package app.ads

import app.bundle.ConfirmAction
import app.bundle.LayerType
import app.bundle.ProjectExportInfo
import app.bundle.humanName
import app.bundle.toParams
import app.bundle.toSource
import app.serialization2.PrimitiveMap
import com.prinovo.app.motion.scene.SceneType
import creator.profile.SocialAccount
import text.StringTable
import util.StringDecoder

// Event classes: each subclass builds a PrimitiveMap of parameters for one kind of event.
// Parameter keys are decoded at runtime from obfuscated strings.
// The companion object and the remaining subclasses are declared elsewhere.
sealed class AdEvent {

    val tag: String = eventTag(this)

    open val map: PrimitiveMap = PrimitiveMap()

    class ProjectOpened(projectId: String) : AdEvent() {
        override val map = PrimitiveMap().apply {
            val r1 = StringDecoder.seed()
            putString(StringDecoder.decode(59, if (r1 * 5 % r1 != 0) StringDecoder.decode(32, "") else ""), projectId)
        }
    }

    class ProjectCreated(projectId: String, projectPackageId: String, projectType: SceneType) : AdEvent() {
        override val map = PrimitiveMap().apply {
            val r1 = StringDecoder.seed()
            putString(StringDecoder.decode(5, if (r1 * 5 % r1 != 0) StringDecoder.decode(79, "") else ""), projectId)
            val r2 = StringDecoder.seed()
            putString(StringDecoder.decode(60, if (r2 * 3 % r2 != 0) StringDecoder.decode(110, "") else ""), projectPackageId)
            val r3 = StringDecoder.seed()
            putString(StringDecoder.decode(211, if (r3 * 4 % r3 != 0) StringTable.decode("", 117) else ""), projectType.humanName())
        }
    }

    class ProjectRemoved(projectId: String) : AdEvent() {
        override val map = PrimitiveMap().apply {
            val r1 = StringDecoder.seed()
            putString(StringDecoder.decode(4, if (r1 * 5 % r1 == 0) "" else StringDecoder.decode(64, "")), projectId)
        }
    }

    class ProjectLoaded(projectId: String) : AdEvent() {
        override val map = PrimitiveMap().apply {
            val r1 = StringTable.seed()
            putString(StringTable.decode(if (r1 * 2 % r1 != 0) StringDecoder.decode(114, "") else "", 56), projectId)
        }
    }

    class ProjectRenamed2(projectId: String) : AdEvent() {
        override val map = PrimitiveMap().apply {
            val r1 = StringTable.seed()
            putString(StringTable.decode(if (r1 * 3 % r1 != 0) StringTable.decode("", 83) else "", 48), projectId)
        }
    }

    class PackageOpened(projectPackageId: String) : AdEvent() {
        override val map = PrimitiveMap().apply {
            val r1 = StringDecoder.seed()
            putString(StringDecoder.decode(305, if (r1 * 2 % r1 == 0) "" else StringDecoder.decode(10, "")), projectPackageId)
        }
    }

    class PackageSelected(projectPackageId: String) : AdEvent() {
        override val map = PrimitiveMap().apply {
            val r1 = StringDecoder.seed()
            putString(StringDecoder.decode(1767, if (r1 * 5 % r1 != 0) StringDecoder.decode(56, "") else ""), projectPackageId)
        }
    }

    class PackageFailed(packageName: String?, error: String?) : AdEvent() {
        override val map = PrimitiveMap().apply {
            if (packageName != null) {
                val r1 = StringTable.seed()
                putString(StringTable.decode(if (r1 * 2 % r1 == 0) "" else StringDecoder.decode(89, ""), 3), packageName)
            }
            val r2 = StringTable.seed()
            putBoolean(StringTable.decode(if (r2 * 5 % r2 != 0) StringDecoder.decode(90, "") else "", 4), error == null)
            if (error != null) {
                val r3 = StringTable.seed()
                putString(StringTable.decode(if (r3 * 4 % r3 != 0) StringTable.decode("", 87) else "", 1161), error)
            }
        }
    }

    class PackageError(projectPackageId: String, errorInfo: String) : AdEvent() {
        override val map = PrimitiveMap().apply {
            val r1 = StringDecoder.seed()
            putString(StringDecoder.decode(29, if (r1 * 4 % r1 != 0) StringDecoder.decode(72, "") else ""), projectPackageId)
            val r2 = StringDecoder.seed()
            putString(StringDecoder.decode(100, if (r2 * 5 % r2 != 0) StringDecoder.decode(23, "") else ""), errorInfo)
        }
    }

    class PackageDeleted(projectPackageId: String) : AdEvent() {
        override val map = PrimitiveMap().apply {
            val r1 = StringTable.seed()
            putString(StringTable.decode(if (r1 * 5 % r1 == 0) "" else StringDecoder.decode(11, ""), 140), projectPackageId)
        }
    }

    class PackageAuthored(projectPackageId: String, projectPackageAuthorFirebaseId: String) : AdEvent() {
        override val map = PrimitiveMap().apply {
            val r1 = StringTable.seed()
            putString(StringTable.decode(if (r1 * 4 % r1 != 0) StringTable.decode("", 65) else "", 405), projectPackageId)
            val r2 = StringTable.seed()
            putString(StringTable.decode(if (r2 * 3 % r2 == 0) "" else StringTable.decode("", 97), 46), projectPackageAuthorFirebaseId)
        }
    }

    class LayerAdded(projectId: String, layerType: LayerType) : AdEvent() {
        override val map = PrimitiveMap().apply {
            val r1 = StringDecoder.seed()
            putString(StringDecoder.decode(-56, if (r1 * 2 % r1 == 0) "" else StringDecoder.decode(114, "")), projectId)
            val r2 = StringDecoder.seed()
            putString(StringDecoder.decode(-100, if (r2 * 2 % r2 == 0) "" else StringTable.decode("", 60)), layerType.serializedName())
        }
    }

    class ExportStarted(exportSnapshot: ProjectExportInfo) : AdEvent() {
        override val map = exportSnapshot.toParams(false)
    }

    class ExportFinished(exportSnapshot: ProjectExportInfo) : AdEvent() {
        override val map = exportSnapshot.toParams(false)
    }

    class SignInPrompted(signInPosition: ConfirmAction) : AdEvent() {
        override val map = PrimitiveMap().apply {
            val r1 = StringDecoder.seed()
            putString(StringDecoder.decode(55, if (r1 * 3 % r1 != 0) StringTable.decode("", 41) else ""), signInPosition.serializedName())
        }
    }

    class AppSetupFailed(appSetupError: String?) : AdEvent() {
        override val map = PrimitiveMap().apply {
            val r1 = StringDecoder.seed()
            putString(StringDecoder.decode(134, if (r1 * 5 % r1 != 0) StringDecoder.decode(112, "") else ""), appSetupError ?: "")
        }
    }

    class SocialLinked(socialMedia: SocialAccount) : AdEvent() {
        override val map = PrimitiveMap().apply {
            val r1 = StringTable.seed()
            putString(StringTable.decode(if (r1 * 5 % r1 == 0) "" else StringTable.decode("", 39), 6), socialMedia.toSource())
        }
    }

    class PositionChanged(position: String) : AdEvent() {
        override val map = PrimitiveMap().apply {
            val r1 = StringDecoder.seed()
            putString(StringDecoder.decode(663, if (r1 * 5 % r1 != 0) StringDecoder.decode(35, "") else ""), position)
        }
    }

    object AppSetupSucceeded : AdEvent()

    object PackageListShown : AdEvent()

    object PackagePickerOpened : AdEvent()

    object PackagePickerClosed : AdEvent()

    object PackageImportCancelled : AdEvent()

    object SocialLinkCancelled : AdEvent()

    object LayerPanelOpened : AdEvent()

    object ProjectListShown : AdEvent()

    object SignInCompleted : AdEvent()
}
