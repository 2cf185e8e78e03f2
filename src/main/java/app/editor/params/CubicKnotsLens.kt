/*
 * Exposes the knots of a KeyableCubicBSpline as a property reference. Its name and signature
 * strings come from Decoder.xorChars applied to a string picked by a test on Decoder.randomInt().
 * The get override casts the receiver and reads knots, returning null only when the named
 * exception is thrown.
 */
package app.editor.params

import app.editor.params.Table
import com.prinovo.app.motion.activities.edit.fragments.EditPointsFragmentAddPointSelPointLens3IOException
import com.prinovo.app.motion.scene.KeyableCubicBSpline
import kotlin.jvm.internal.PropertyReference1Impl
import app.editor.params.Decoder

/** Property reference to the knots of a [KeyableCubicBSpline]. */
internal object CubicKnotsLens : PropertyReference1Impl(KeyableCubicBSpline::class.java, cubicKnotsName(), cubicKnotsSignature(), 0) {
    override fun get(receiver: Any?): Any? {
        return try {
            (receiver as KeyableCubicBSpline).knots
        } catch (e: EditPointsFragmentAddPointSelPointLens3IOException) {
            null
        }
    }
}

/**
 * Evaluated during initialisation of CubicKnotsLens, because the supertype constructor call takes
 * its result as an argument.
 */
private fun cubicKnotsName(): String {
    return Decoder.xorChars(6, run {
        val _rnd = Decoder.randomInt()
        if ((_rnd * 2) % _rnd != 0) Decoder.xorChars(22, "") else ""
    })
}

private fun cubicKnotsSignature(): String {
    return Decoder.xorChars(5, run {
        val _rnd = Decoder.randomInt()
        if ((_rnd * 5) % _rnd != 0) Table.transform("", 18) else ""
    })
}
