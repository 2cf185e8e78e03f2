package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`CameraOptionsFragment$keyableLensForParam$12$NullPointerException`
import com.prinovo.app.motion.scene.CameraProperties
import kotlin.jvm.internal.PropertyReference1Impl
import text.StringTable

/**
 * Property accessor for `fogFarZ`. Returns null if the guarded exception is thrown.
 */
internal object FogFarZAccessor : PropertyReference1Impl(
    CameraProperties::class.java,
    // Property name and signature are decoded at runtime.
    StringTable.seed().let { i -> StringTable.decode(if (i * 3 % i == 0) "" else StringTable.decode("", 107), 147) },
    StringTable.seed().let { i -> StringTable.decode(if (i * 3 % i != 0) StringTable.decode("", 55) else "", 5) },
    0
) {
    override fun get(receiver: Any?): Any? {
        return try {
            (receiver as CameraProperties).fogFarZ
        } catch (error: `CameraOptionsFragment$keyableLensForParam$12$NullPointerException`) {
            null
        }
    }
}
