package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`CameraOptionsFragment$initFog$lens$1$ParseException`
import com.prinovo.app.motion.scene.SceneElement
import kotlin.jvm.internal.PropertyReference1Impl
import text.StringTable
import util.StringDecoder

/**
 * Property accessor reading `cameraProperties` from a [SceneElement]. Returns null
 * if the guarded exception is thrown.
 */
internal object FogLensAccessor : PropertyReference1Impl(
    SceneElement::class.java,
    // Property name and signature are decoded at runtime.
    StringTable.seed().let { i -> StringTable.decode(if (i * 2 % i != 0) StringTable.decode("", 55) else "", 5) },
    StringTable.seed().let { i -> StringTable.decode(if (i * 4 % i == 0) "" else StringDecoder.decode(48, ""), 41) },
    0
) {
    override fun get(receiver: Any?): Any? {
        return try {
            (receiver as SceneElement).cameraProperties
        } catch (error: `CameraOptionsFragment$initFog$lens$1$ParseException`) {
            null
        }
    }
}
