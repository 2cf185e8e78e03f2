/*
 * Exposes the knots of a KeyableCubicBSpline as a Kotlin property reference object, usable as one
 * step of a lens path.
 */
package app.editor.params

import cipher.StringCipher
import codec.TextCodec
import com.prinovo.app.motion.activities.edit.fragments.EditPointsFragmentNextPointLens3ArrayOutOfBoundsException
import com.prinovo.app.motion.scene.KeyableCubicBSpline
import kotlin.jvm.internal.PropertyReference1Impl

internal object KnotsLens : PropertyReference1Impl(
    KeyableCubicBSpline::class.java,
    run {
        /**
         * The name and signature strings are computed once at initialization by TextCodec.decode,
         * chosen by a test on TextCodec.key().
         */
        val key = TextCodec.key()
        TextCodec.decode(54, if (key * 2 % key != 0) TextCodec.decode(98, "") else "")
    },
    run {
        val key = TextCodec.key()
        TextCodec.decode(52, if (key * 3 % key != 0) StringCipher.decode("", 66) else "")
    },
    0
) {
    // A receiver of another type fails the cast; only
    // EditPointsFragmentNextPointLens3ArrayOutOfBoundsException yields null.
    override fun get(receiver: Any?): Any? {
        return try {
            (receiver as KeyableCubicBSpline).knots
        } catch (ignored: EditPointsFragmentNextPointLens3ArrayOutOfBoundsException) {
            null
        }
    }
}
