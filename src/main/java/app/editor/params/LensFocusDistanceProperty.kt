/*
 * Describes focusDistance on CameraProperties, the same property that CameraFocusDistanceProperty
 * reads, but it catches a different exception type. The name and signature are decoded, and the
 * flags are zero.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`CameraOptionsFragment$keyableLensForParam$2$Exception`
import com.prinovo.app.motion.scene.CameraProperties
import indexedtext.IndexedDecoder
import strings.KeyedDecoder
import kotlin.jvm.internal.PropertyReference1Impl

internal object LensFocusDistanceProperty : PropertyReference1Impl(
    CameraProperties::class.java,
    run {
        val i = KeyedDecoder.seed()
        KeyedDecoder.decode(if (i * 5 % i == 0) "" else KeyedDecoder.decode("", 126), 76)
    },
    run {
        val i1 = KeyedDecoder.seed()
        val s1 = if (i1 * 3 % i1 != 0) IndexedDecoder.decode(40, "") else ""
        // With seed 4, 4*3 % 4 is 0, so the empty string is decoded with key 1125.
        KeyedDecoder.decode(s1, 1125)
    },
    0
) {
    override fun get(receiver: Any?): Any? {
        // Any failure other than the named exception propagates to the caller.
        return try { (receiver as CameraProperties).focusDistance } catch (e: `CameraOptionsFragment$keyableLensForParam$2$Exception`) { null }
    }
}
