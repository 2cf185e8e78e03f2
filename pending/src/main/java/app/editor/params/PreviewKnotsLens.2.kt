/*
 * Exposes the knots of a KeyableCubicBSpline as a Kotlin property reference object, usable as one
 * step of a lens path.
 */
package app.editor.params

import cipher.StringCipher
import codec.TextCodec
import com.prinovo.app.motion.activities.edit.fragments.EditPointsFragmentPreviewTouchLens3IOException
import com.prinovo.app.motion.scene.KeyableCubicBSpline
import kotlin.jvm.internal.PropertyReference1Impl
import res.Constants.EncodedStrings

internal object PreviewKnotsLens : PropertyReference1Impl(
    KeyableCubicBSpline::class.java,
    run {
        /**
         * The name and signature strings handed to the reference are computed once at
         * initialization by StringCipher.decode, chosen by a test on StringCipher.key().
         */
        val key = StringCipher.key()
        StringCipher.decode(if (key * 4 % key == 0) "" else StringCipher.decode("", 56), 3)
    },
    run {
        val key = StringCipher.key()
        StringCipher.decode(
            if (key * 5 % key != 0) TextCodec.decode(107, EncodedStrings.FALLBACK_TEXT) else "",
            3
        )
    },
    0
) {
    // A receiver that is not a KeyableCubicBSpline fails the cast; only
    // EditPointsFragmentPreviewTouchLens3IOException yields null.
    override fun get(receiver: Any?): Any? {
        return try {
            (receiver as KeyableCubicBSpline).knots
        } catch (ignored: EditPointsFragmentPreviewTouchLens3IOException) {
            null
        }
    }
}
