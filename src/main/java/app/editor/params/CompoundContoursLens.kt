/*
 * Exposes the contours of a KeyableCompoundCubicBSpline as a Kotlin property reference. The
 * singleton hands the results of the two private helpers below to PropertyReference1Impl as its
 * name and signature, so both helpers run once when the object is first initialised. Reading the
 * property goes through get, which casts the receiver and returns its contours.
 */
package app.editor.params

import app.editor.params.Table
import com.prinovo.app.motion.activities.edit.fragments.EditPointsFragmentOnViewCreated4PrevPointLens2ArrayOutOfBoundsException
import com.prinovo.app.motion.scene.KeyableCompoundCubicBSpline
import kotlin.jvm.internal.PropertyReference1Impl
import app.editor.params.Decoder

/** Property reference to the contours of a [KeyableCompoundCubicBSpline]. */
internal object CompoundContoursLens : PropertyReference1Impl(KeyableCompoundCubicBSpline::class.java, compoundContoursName(), compoundContoursSignature(), 0) {
    /**
     * A receiver of another type makes the cast throw ClassCastException, which propagates; only
     * the named exception type is turned into null.
     */
    override fun get(receiver: Any?): Any? {
        return try {
            (receiver as KeyableCompoundCubicBSpline).contours
        } catch (e: EditPointsFragmentOnViewCreated4PrevPointLens2ArrayOutOfBoundsException) {
            null
        }
    }
}

private fun compoundContoursName(): String {
    return Table.transform(run {
        val _rnd = Table.nextSeed()
        if ((_rnd * 5) % _rnd != 0) Decoder.xorChars(122, "") else ""
    }, 969)
}

private fun compoundContoursSignature(): String {
    return Table.transform(run {
        val _rnd = Table.nextSeed()
        if ((_rnd * 2) % _rnd != 0) Decoder.xorChars(112, "") else ""
    }, -17)
}
