/*
 * Describes focusBlurStrength on CameraProperties as a one-receiver Kotlin property reference. Its
 * name and signature both come from decoded strings, and the flags are zero.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`CameraOptionsFragment$keyableSettings$8$NullPointerException`
import com.prinovo.app.motion.scene.CameraProperties
import indexedtext.IndexedDecoder
import strings.KeyedDecoder
import kotlin.jvm.internal.PropertyReference1Impl

internal object CameraFocusBlurStrengthProperty : PropertyReference1Impl(
    CameraProperties::class.java,
    run {
        val i = KeyedDecoder.seed()
        /**
         * For seed 7, 7*5 % 7 is 0, so the empty string reaches the decoder with key 285. A zero
         * seed throws ArithmeticException.
         */
        KeyedDecoder.decode(if (i * 5 % i != 0) IndexedDecoder.decode(27, "") else "", 285)
    },
    run {
        val i1 = KeyedDecoder.seed()
        val s1 = if (i1 * 2 % i1 != 0) IndexedDecoder.decode(82, "") else ""
        KeyedDecoder.decode(s1, 171)
    },
    0
) {
    override fun get(receiver: Any?): Any? {
        // Only the named exception type is turned into null. A null or wrong-typed receiver fails
        // in the cast instead.
        return try { (receiver as CameraProperties).focusBlurStrength } catch (e: `CameraOptionsFragment$keyableSettings$8$NullPointerException`) { null }
    }
}
