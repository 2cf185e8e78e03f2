package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`CameraOptionsFragment$keyableLensForParam$6$Exception`
import com.prinovo.app.motion.scene.CameraProperties
import kotlin.jvm.internal.PropertyReference1Impl
import text.StringTable
import util.StringDecoder

/**
 * Property accessor for `focusBlurStrength`. Returns null if the guarded exception
 * is thrown.
 */
internal object FocusBlurStrengthAccessor : PropertyReference1Impl(
    CameraProperties::class.java,
    // Property name and signature are decoded at runtime.
    StringDecoder.seed().let { i -> StringDecoder.decode(49, if (i * 5 % i != 0) StringTable.decode("", 81) else "") },
    StringDecoder.seed().let { i -> StringDecoder.decode(5, if (i * 3 % i != 0) StringTable.decode("", 44) else "") },
    0
) {
    override fun get(receiver: Any?): Any? {
        return try {
            (receiver as CameraProperties).focusBlurStrength
        } catch (error: `CameraOptionsFragment$keyableLensForParam$6$Exception`) {
            null
        }
    }
}
