/*
 * Describes focusDistance on CameraProperties as a one-receiver property reference.
 * PropertyReference1Impl gets a decoded name, a decoded signature and zero flags.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`CameraOptionsFragment$keyableSettings$4$NullPointerException`
import com.prinovo.app.motion.scene.CameraProperties
import strings.KeyedDecoder
import kotlin.jvm.internal.PropertyReference1Impl

internal object CameraFocusDistanceProperty : PropertyReference1Impl(
    CameraProperties::class.java,
    run {
        val i = KeyedDecoder.seed()
        /**
         * The inner decode with key 58 runs only when i*5 % i is nonzero. Otherwise the empty
         * string is decoded with key -15.
         */
        KeyedDecoder.decode(if (i * 5 % i != 0) KeyedDecoder.decode("", 58) else "", -15)
    },
    run {
        val i1 = KeyedDecoder.seed()
        val s1 = if (i1 * 5 % i1 == 0) "" else KeyedDecoder.decode("", 86)
        KeyedDecoder.decode(s1, 441)
    },
    0
) {
    override fun get(receiver: Any?): Any? {
        // This reads focusDistance directly. Only the named exception type yields null, and other
        // failures propagate.
        return try { (receiver as CameraProperties).focusDistance } catch (e: `CameraOptionsFragment$keyableSettings$4$NullPointerException`) { null }
    }
}
