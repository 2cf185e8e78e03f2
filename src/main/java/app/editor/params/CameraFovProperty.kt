/*
 * Describes fov on CameraProperties as a one-receiver property reference. The name and signature
 * are decoded, and the flags are zero.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`CameraOptionsFragment$keyableSettings$2$NullPointerException`
import com.prinovo.app.motion.scene.CameraProperties
import indexedtext.IndexedDecoder
import strings.KeyedDecoder
import kotlin.jvm.internal.PropertyReference1Impl

internal object CameraFovProperty : PropertyReference1Impl(
    CameraProperties::class.java,
    run {
        val i = IndexedDecoder.seed()
        /**
         * With seed 5, 5*3 % 5 is 0, so key -5 decodes the empty string and the KeyedDecoder call
         * is skipped.
         */
        IndexedDecoder.decode(-5, if (i * 3 % i != 0) KeyedDecoder.decode("", 88) else "")
    },
    run {
        val i1 = IndexedDecoder.seed()
        val s1 = if (i1 * 3 % i1 != 0) KeyedDecoder.decode("", 3) else ""
        IndexedDecoder.decode(146, s1)
    },
    0
) {
    override fun get(receiver: Any?): Any? {
        // This returns fov unchanged. It yields null only when the named exception is thrown.
        return try { (receiver as CameraProperties).fov } catch (e: `CameraOptionsFragment$keyableSettings$2$NullPointerException`) { null }
    }
}
