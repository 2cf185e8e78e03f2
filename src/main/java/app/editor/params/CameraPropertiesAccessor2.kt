package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`CameraOptionsFragment$keyableLensForParam$9$Exception`
import com.prinovo.app.motion.scene.SceneElement
import kotlin.jvm.internal.PropertyReference1Impl
import text.StringTable
import util.StringDecoder

/**
 * Property accessor reading `cameraProperties` from a [SceneElement]. Returns null
 * if the guarded exception is thrown.
 */
internal object CameraPropertiesAccessor2 : PropertyReference1Impl(
    SceneElement::class.java,
    // Property name and signature are decoded at runtime.
    StringDecoder.seed().let { i -> StringDecoder.decode(165, if (i * 3 % i != 0) StringDecoder.decode(40, "") else "") },
    StringDecoder.seed().let { i -> StringDecoder.decode(341, if (i * 3 % i == 0) "" else StringTable.decode("", 123)) },
    0
) {
    override fun get(receiver: Any?): Any? {
        return try {
            (receiver as SceneElement).cameraProperties
        } catch (error: `CameraOptionsFragment$keyableLensForParam$9$Exception`) {
            null
        }
    }
}
