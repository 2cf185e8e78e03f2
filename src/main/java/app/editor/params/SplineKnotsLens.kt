/*
 * Exposes the knots of a KeyableCubicBSpline as a property reference, like CubicKnotsLens but with
 * name and signature strings built by Table.transform with 387 and 2419. The get override casts
 * the receiver and returns its knots.
 */
package app.editor.params

import app.editor.params.Table
import com.prinovo.app.motion.activities.edit.fragments.EditPointsFragmentEasingTargetLensSelPointLens3ArrayOutOfBoundsException
import com.prinovo.app.motion.scene.KeyableCubicBSpline
import kotlin.jvm.internal.PropertyReference1Impl
import app.editor.params.Decoder

/** Property reference to the knots of a [KeyableCubicBSpline]. */
internal object SplineKnotsLens : PropertyReference1Impl(KeyableCubicBSpline::class.java, splineKnotsName(), splineKnotsSignature(), 0) {
    /**
     * Only the named exception is turned into null; a failed cast propagates as
     * ClassCastException.
     */
    override fun get(receiver: Any?): Any? {
        return try {
            (receiver as KeyableCubicBSpline).knots
        } catch (e: EditPointsFragmentEasingTargetLensSelPointLens3ArrayOutOfBoundsException) {
            null
        }
    }
}

private fun splineKnotsName(): String {
    return Table.transform(run {
        val _rnd = Table.nextSeed()
        if ((_rnd * 4) % _rnd != 0) Table.transform("", 115) else ""
    }, 387)
}

private fun splineKnotsSignature(): String {
    return Table.transform(run {
        val _rnd = Table.nextSeed()
        if ((_rnd * 2) % _rnd == 0) "" else Decoder.xorChars(18, "")
    }, 2419)
}
