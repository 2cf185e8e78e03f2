/*
 * Describes fogNearZ on CameraProperties as a one-receiver property reference. Its name and
 * signature are produced by KeyedDecoder, and the flags are zero.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`CameraOptionsFragment$keyableLensForParam$10$NullPointerException`
import com.prinovo.app.motion.scene.CameraProperties
import indexedtext.IndexedDecoder
import strings.KeyedDecoder
import kotlin.jvm.internal.PropertyReference1Impl

internal object CameraFogNearZProperty : PropertyReference1Impl(
    CameraProperties::class.java,
    run {
        val i = KeyedDecoder.seed()
        KeyedDecoder.decode(if (i * 5 % i == 0) "" else IndexedDecoder.decode(22, ""), 105)
    },
    run {
        val i1 = KeyedDecoder.seed()
        val s1 = if (i1 * 4 % i1 != 0) KeyedDecoder.decode("", 22) else ""
        // With seed 3, 3*4 % 3 is 0, so the empty string is passed to the decoder with key 6.
        KeyedDecoder.decode(s1, 6)
    },
    0
) {
    override fun get(receiver: Any?): Any? {
        // Only this exception type maps to null. A receiver that is not CameraProperties throws
        // from the cast.
        return try { (receiver as CameraProperties).fogNearZ } catch (e: `CameraOptionsFragment$keyableLensForParam$10$NullPointerException`) { null }
    }
}
