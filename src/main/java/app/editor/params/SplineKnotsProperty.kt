/*
 * Supplies a single shared property reference that reads the knots of a KeyableCubicBSpline. Its
 * name and signature are computed through StringTable.decode when the class is constructed, and
 * they are passed with the owner class and flags of 0 to PropertyReference1Impl. get returns the
 * receiver's knots.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.EditPointsFragmentOnViewCreated4SelPointLens3NullPointerException
import com.prinovo.app.motion.scene.KeyableCubicBSpline
import kotlin.jvm.internal.PropertyReference1Impl
import text.StringTable

/** Property reference reading [KeyableCubicBSpline.knots]. */
internal class SplineKnotsProperty : PropertyReference1Impl(
    KeyableCubicBSpline::class.java,
    run {
        val seed = StringTable.seed()
        /**
         * The seed test selects the input that StringTable.decode turns into the name; it divides
         * by the seed, so it requires a nonzero seed.
         */
        StringTable.decode(if (seed * 5 % seed != 0) StringTable.decode("", 66) else "", 25)
    },
    StringTable.decode(run {
        val seed = StringTable.seed()
        if (seed * 5 % seed != 0) StringTable.decode("", 89) else ""
    }, 107),
    0
) {
    // The receiver is cast on each call; null is returned only when the named exception is thrown.
    override fun get(receiver: Any?): Any? = try{
        (receiver as KeyableCubicBSpline).knots
    }catch (e: EditPointsFragmentOnViewCreated4SelPointLens3NullPointerException) {
        null
    }

    companion object {
        @JvmField
        val INSTANCE: SplineKnotsProperty? = try {
            // INSTANCE is created once and is null if construction throws the named exception.
            SplineKnotsProperty()
        } catch (e: EditPointsFragmentOnViewCreated4SelPointLens3NullPointerException) {
            null
        }
    }
}
