package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`CameraOptionsFragment$keyableSettings$12$ArrayOutOfBoundsException`
import com.prinovo.app.motion.scene.CameraProperties
import kotlin.jvm.internal.PropertyReference1Impl
import text.StringTable
import util.StringDecoder

/**
 * Property accessor for `fogNearZ`. Returns null if the guarded exception is thrown.
 */
internal object FogNearZAccessor : PropertyReference1Impl(
    CameraProperties::class.java,
    // Property name and signature are decoded at runtime.
    StringDecoder.seed().let { i -> StringDecoder.decode(-22, if (i * 2 % i != 0) StringTable.decode("", 53) else "") },
    StringDecoder.seed().let { i -> StringDecoder.decode(6, if (i * 5 % i != 0) StringTable.decode("", 79) else "") },
    0
) {
    override fun get(receiver: Any?): Any? {
        return try {
            (receiver as CameraProperties).fogNearZ
        } catch (error: `CameraOptionsFragment$keyableSettings$12$ArrayOutOfBoundsException`) {
            null
        }
    }
}
