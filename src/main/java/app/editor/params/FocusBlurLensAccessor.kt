package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`CameraOptionsFragment$initFocusBlur$lens$1$IOException`
import com.prinovo.app.motion.scene.SceneElement
import kotlin.jvm.internal.PropertyReference1Impl
import text.StringTable
import util.StringDecoder

/**
 * Property accessor reading `cameraProperties` from a [SceneElement]. Returns null
 * if the guarded exception is thrown.
 */
internal object FocusBlurLensAccessor : PropertyReference1Impl(
    SceneElement::class.java,
    // Property name and signature are decoded at runtime.
    StringTable.seed().let { i -> StringTable.decode(if (i * 5 % i != 0) StringTable.decode("", 125) else "", 4) },
    StringTable.seed().let { i -> StringTable.decode(if (i * 2 % i == 0) "" else StringDecoder.decode(115, ""), -4) },
    0
) {
    override fun get(receiver: Any?): Any? {
        return try {
            (receiver as SceneElement).cameraProperties
        } catch (error: `CameraOptionsFragment$initFocusBlur$lens$1$IOException`) {
            null
        }
    }
}
