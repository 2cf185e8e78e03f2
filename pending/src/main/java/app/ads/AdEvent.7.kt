package app.ads

import analytics.importStateName
import analytics.kindName
import analytics.sceneTypeName
import app.serialization2.PrimitiveMap
import com.prinovo.app.motion.scene.SceneType
import com.prinovo.template.importpreview.ui.ImportPreviewState
import media.probe.MediaType
import util.StringDecoder
import util.RandomUtils

// Events with a tag and a primitive map of parameters describing the event.
// Each variant below fills its own map from its constructor arguments.
sealed class AdEvent {
    val tag = userActionKey(this)
    private val params = PrimitiveMap()

    open fun getMap(): PrimitiveMap = params

    object Blank : AdEvent()

    object Empty2 : AdEvent()

    class CountedProject(
        projectPackageId: String,
        projectId: String,
        projectType: SceneType,
        originalMediaCount: Int,
        replacedMediaCount: Int,
        templateEditorTriggerPoint: ImportPreviewState,
    ) : AdEvent() {
        private val primitiveMap = PrimitiveMap().apply {
            var seed = RandomUtils.keySeed()
            putString(RandomUtils.decodeString(1881, if (seed * 2 % seed != 0) RandomUtils.decodeString(121, "") else ""), projectPackageId)
            seed = RandomUtils.keySeed()
            putString(RandomUtils.decodeString(105, if (seed * 5 % seed != 0) RandomUtils.decodeString(6, "") else ""), projectId)
            seed = RandomUtils.keySeed()
            putString(RandomUtils.decodeString(67, if (seed * 5 % seed == 0) "" else StringDecoder.decode("", 107)), sceneTypeName(projectType))
            seed = RandomUtils.keySeed()
            putNumber(RandomUtils.decodeString(-21, if (seed * 4 % seed != 0) StringDecoder.decode("", 12) else ""), originalMediaCount)
            seed = RandomUtils.keySeed()
            putNumber(RandomUtils.decodeString(86, if (seed * 5 % seed != 0) StringDecoder.decode("", 29) else ""), replacedMediaCount)
            seed = RandomUtils.keySeed()
            putString(RandomUtils.decodeString(75, if (seed * 3 % seed != 0) RandomUtils.decodeString(84, "") else ""), importStateName(templateEditorTriggerPoint))
        }

        override fun getMap(): PrimitiveMap = primitiveMap

    }

    class SingleCountProject(
        projectPackageId: String,
        projectId: String,
        projectType: SceneType,
        originalMediaCount: Int,
        templateEditorTriggerPoint: ImportPreviewState,
    ) : AdEvent() {
        private val primitiveMap = PrimitiveMap().apply {
            var seed = StringDecoder.keySeed()
            putString(StringDecoder.decode(if (seed * 3 % seed == 0) "" else StringDecoder.decode("", 22), 2709), projectPackageId)
            seed = StringDecoder.keySeed()
            putString(StringDecoder.decode(if (seed * 5 % seed == 0) "" else StringDecoder.decode("", 47), 805), projectId)
            seed = StringDecoder.keySeed()
            putString(StringDecoder.decode(if (seed * 4 % seed == 0) "" else StringDecoder.decode("", 55), -42), sceneTypeName(projectType))
            seed = StringDecoder.keySeed()
            putNumber(StringDecoder.decode(if (seed * 2 % seed == 0) "" else StringDecoder.decode("", 123), 3477), originalMediaCount)
            seed = StringDecoder.keySeed()
            putString(StringDecoder.decode(if (seed * 5 % seed == 0) "" else RandomUtils.decodeString(100, ""), 19), importStateName(templateEditorTriggerPoint))
        }

        override fun getMap(): PrimitiveMap = primitiveMap

    }

    class ReplacedMediaProject(
        projectPackageId: String,
        projectId: String,
        projectType: SceneType,
        originalMediaType: MediaType,
        replacedMediaType: MediaType,
        templateEditorTriggerPoint: ImportPreviewState
    ) : AdEvent() {
        private val primitiveMap = PrimitiveMap().apply {
            var seed = RandomUtils.keySeed()
            putString(RandomUtils.decodeString(4, if (seed * 5 % seed == 0) "" else RandomUtils.decodeString(61, "")), projectPackageId)
            seed = RandomUtils.keySeed()
            putString(RandomUtils.decodeString(44, if (seed * 2 % seed != 0) StringDecoder.decode("", 104) else ""), projectId)
            seed = RandomUtils.keySeed()
            putString(RandomUtils.decodeString(38, if (seed * 2 % seed == 0) "" else StringDecoder.decode("", 8)), sceneTypeName(projectType))
            seed = RandomUtils.keySeed()
            putString(RandomUtils.decodeString(333, if (seed * 5 % seed != 0) StringDecoder.decode("", 86) else ""), kindName(originalMediaType))
            seed = RandomUtils.keySeed()
            putString(RandomUtils.decodeString(-23, if (seed * 5 % seed == 0) "" else StringDecoder.decode("", 46)), kindName(replacedMediaType))
            seed = RandomUtils.keySeed()
            putString(RandomUtils.decodeString(2337, if (seed * 5 % seed != 0) RandomUtils.decodeString(68, "") else ""), importStateName(templateEditorTriggerPoint))
        }

        override fun getMap(): PrimitiveMap = primitiveMap

    }

    class OriginalTypeProject(
        projectPackageId: String,
        projectId: String,
        projectType: SceneType,
        originalMediaType: MediaType,
        templateEditorTriggerPoint: ImportPreviewState
    ) : AdEvent() {
        private val primitiveMap = PrimitiveMap().apply {
            var seed = RandomUtils.keySeed()
            putString(RandomUtils.decodeString(-61, if (seed * 2 % seed != 0) RandomUtils.decodeString(24, "") else ""), projectPackageId)
            seed = RandomUtils.keySeed()
            putString(RandomUtils.decodeString(41, if (seed * 3 % seed == 0) "" else StringDecoder.decode("", 32)), projectId)
            seed = RandomUtils.keySeed()
            putString(RandomUtils.decodeString(6, if (seed * 4 % seed == 0) "" else RandomUtils.decodeString(63, "")), sceneTypeName(projectType))
            seed = RandomUtils.keySeed()
            putString(RandomUtils.decodeString(1375, if (seed * 5 % seed != 0) RandomUtils.decodeString(91, "") else ""), kindName(originalMediaType))
            seed = RandomUtils.keySeed()
            putString(RandomUtils.decodeString(87, if (seed * 3 % seed == 0) "" else RandomUtils.decodeString(15, "")), importStateName(templateEditorTriggerPoint))
        }

        override fun getMap(): PrimitiveMap = primitiveMap

    }

    class TypedMediaProject(
        projectPackageId: String,
        projectId: String,
        projectType: SceneType,
        originalMediaType: MediaType,
        templateEditorTriggerPoint: ImportPreviewState
    ) : AdEvent() {
        private val primitiveMap = PrimitiveMap().apply {
            var seed = RandomUtils.keySeed()
            putString(RandomUtils.decodeString(1333, if (seed * 4 % seed != 0) StringDecoder.decode("", 123) else ""), projectPackageId)
            seed = RandomUtils.keySeed()
            putString(RandomUtils.decodeString(98, if (seed * 2 % seed != 0) RandomUtils.decodeString(100, "") else ""), projectId)
            seed = RandomUtils.keySeed()
            putString(RandomUtils.decodeString(5, if (seed * 5 % seed != 0) RandomUtils.decodeString(8, "") else ""), sceneTypeName(projectType))
            seed = RandomUtils.keySeed()
            putString(RandomUtils.decodeString(935, if (seed * 4 % seed == 0) "" else RandomUtils.decodeString(101, "")), kindName(originalMediaType))
            seed = RandomUtils.keySeed()
            putString(RandomUtils.decodeString(6, if (seed * 5 % seed != 0) RandomUtils.decodeString(21, "") else ""), importStateName(templateEditorTriggerPoint))
        }

        override fun getMap(): PrimitiveMap = primitiveMap

    }
}
