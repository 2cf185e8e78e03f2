/*
 * A third shared property reference to the knots of a KeyableCubicBSpline, separate from
 * SplineKnotsProperty and SplineKnotsSelectProperty. Its name and signature are produced through
 * StringTable.decode, with a seed-based choice of input, at construction. get reads knots from the
 * receiver.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.EditPointsFragmentOnPointTrackpadMotionPKnot6Exception
import com.prinovo.app.motion.scene.KeyableCubicBSpline
import kotlin.jvm.internal.PropertyReference1Impl
import text.StringTable
import util.StringDecoder

/** Property reference reading [KeyableCubicBSpline.knots]. */
internal class SplineKnotsTrackProperty : PropertyReference1Impl(
    KeyableCubicBSpline::class.java,
    run {
        val seed = StringTable.seed()
        /**
         * The seed test picks whether StringDecoder output feeds StringTable.decode; it divides by
         * the seed, so the seed must be nonzero.
         */
        StringTable.decode(if (seed * 3 % seed != 0) StringDecoder.decode(121, "") else "", 60)
    },
    StringTable.decode(run {
        val seed = StringTable.seed()
        if (seed * 5 % seed == 0) "" else StringDecoder.decode(26, "")
    }, 901),
    0
) {
    // Each call casts the receiver to KeyableCubicBSpline; only the named exception produces null.
    override fun get(receiver: Any?): Any? = try{
        (receiver as KeyableCubicBSpline).knots
    }catch (e: EditPointsFragmentOnPointTrackpadMotionPKnot6Exception) {
        null
    }

    companion object {
        @JvmField
        val INSTANCE: SplineKnotsTrackProperty? = try {
            // INSTANCE is built once during companion initialization and is null if construction
            // throws the named exception.
            SplineKnotsTrackProperty()
        } catch (e: EditPointsFragmentOnPointTrackpadMotionPKnot6Exception) {
            null
        }
    }
}
