/*
 * Exposes the contours of a KeyableCompoundCubicBSpline as a Kotlin property reference object,
 * usable as one step of a lens path.
 */
package app.editor.params

import cipher.StringCipher
import codec.TextCodec
import com.prinovo.app.motion.activities.edit.fragments.EditPointsFragmentKnotsLens2NullPointerException
import com.prinovo.app.motion.scene.KeyableCompoundCubicBSpline
import kotlin.jvm.internal.PropertyReference1Impl

internal object ContoursLens : PropertyReference1Impl(
    KeyableCompoundCubicBSpline::class.java,
    run {
        /**
         * The reference's name and signature strings are computed once at initialization by
         * TextCodec.decode, chosen by a test on TextCodec.key().
         */
        val key = TextCodec.key()
        TextCodec.decode(4, if (key * 2 % key == 0) "" else StringCipher.decode("", 83))
    },
    run {
        val key = TextCodec.key()
        TextCodec.decode(47, if (key * 4 % key == 0) "" else StringCipher.decode("", 4))
    },
    0
) {
    // The cast fails for any other receiver type; only
    // EditPointsFragmentKnotsLens2NullPointerException yields null.
    override fun get(receiver: Any?): Any? {
        return try {
            (receiver as KeyableCompoundCubicBSpline).contours
        } catch (ignored: EditPointsFragmentKnotsLens2NullPointerException) {
            null
        }
    }
}
