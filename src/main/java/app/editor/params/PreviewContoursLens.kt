/*
 * Exposes the contours of a KeyableCompoundCubicBSpline as a Kotlin property reference object,
 * usable as one step of a lens path.
 */
package app.editor.params

import cipher.StringCipher
import codec.TextCodec
import com.prinovo.app.motion.activities.edit.fragments.EditPointsFragmentPreviewTouchLens2IOException
import com.prinovo.app.motion.scene.KeyableCompoundCubicBSpline
import kotlin.jvm.internal.PropertyReference1Impl

internal object PreviewContoursLens : PropertyReference1Impl(
    KeyableCompoundCubicBSpline::class.java,
    run {
        /**
         * The name and signature strings are computed once at initialization by
         * StringCipher.decode, chosen by a test on StringCipher.key().
         */
        val key = StringCipher.key()
        StringCipher.decode(if (key * 4 % key != 0) TextCodec.decode(70, "") else "", 5)
    },
    run {
        val key = StringCipher.key()
        StringCipher.decode(if (key * 5 % key != 0) TextCodec.decode(49, "") else "", -45)
    },
    0
) {
    // Any other receiver type fails the cast; only EditPointsFragmentPreviewTouchLens2IOException
    // yields null.
    override fun get(receiver: Any?): Any? {
        return try {
            (receiver as KeyableCompoundCubicBSpline).contours
        } catch (ignored: EditPointsFragmentPreviewTouchLens2IOException) {
            null
        }
    }
}
