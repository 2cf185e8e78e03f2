/*
 * Exposes the outline of a SceneElement as a Kotlin property reference object, usable as the first
 * step of a lens path.
 */
package app.editor.params

import cipher.StringCipher
import codec.TextCodec
import com.prinovo.app.motion.activities.edit.fragments.EditPointsFragmentPreviewTouchLens1IOException
import com.prinovo.app.motion.scene.SceneElement
import kotlin.jvm.internal.PropertyReference1Impl

internal object OutlineLens : PropertyReference1Impl(
    SceneElement::class.java,
    run {
        /**
         * The name and signature strings are computed once at initialization by
         * StringCipher.decode, chosen by a test on StringCipher.key().
         */
        val key = StringCipher.key()
        StringCipher.decode(if (key * 4 % key != 0) StringCipher.decode("", 84) else "", 41)
    },
    run {
        val key = StringCipher.key()
        StringCipher.decode(if (key * 3 % key != 0) TextCodec.decode(12, "") else "", 170)
    },
    0
) {
    // A receiver that is not a SceneElement fails the cast; only
    // EditPointsFragmentPreviewTouchLens1IOException yields null.
    override fun get(receiver: Any?): Any? {
        return try {
            (receiver as SceneElement).outline
        } catch (ignored: EditPointsFragmentPreviewTouchLens1IOException) {
            null
        }
    }
}
