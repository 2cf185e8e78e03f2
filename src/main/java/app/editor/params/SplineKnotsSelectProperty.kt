/*
 * A second shared property reference to the knots of a KeyableCubicBSpline, separate from
 * SplineKnotsProperty. The name and signature come from StringTable.decode at construction; for
 * the signature, one branch of the seed test decodes StringConstants.encodedText. get reads knots
 * from the receiver.
 */
package app.editor.params

import shared.strings.StringConstants
import com.prinovo.app.motion.activities.edit.fragments.EditPointsFragmentDeleteCtrlPointSelPointLens3NullPointerException
import com.prinovo.app.motion.scene.KeyableCubicBSpline
import kotlin.jvm.internal.PropertyReference1Impl
import text.StringTable
import util.StringDecoder

/** Property reference reading [KeyableCubicBSpline.knots]. */
internal class SplineKnotsSelectProperty : PropertyReference1Impl(
    KeyableCubicBSpline::class.java,
    run {
        val seed = StringTable.seed()
        /**
         * The seed test chooses whether StringDecoder output or the plain input is decoded by
         * StringTable; because of the % by the seed, the seed must be nonzero.
         */
        StringTable.decode(if (seed * 4 % seed != 0) StringDecoder.decode(70, "") else "", 121)
    },
    StringTable.decode(run {
        val seed = StringTable.seed()
        // On the branch where the test is nonzero, the signature input comes from
        // StringConstants.encodedText instead of the plain input.
        if (seed * 4 % seed != 0) StringDecoder.decode(6, StringConstants.encodedText) else ""
    }, 413),
    0
) {
    // The cast and read happen on each call; the named exception yields null.
    override fun get(receiver: Any?): Any? = try{
        (receiver as KeyableCubicBSpline).knots
    }catch (e: EditPointsFragmentDeleteCtrlPointSelPointLens3NullPointerException) {
        null
    }

    companion object {
        @JvmField
        val INSTANCE: SplineKnotsSelectProperty? = try {
            // INSTANCE holds the single shared reference, or null if the constructor throws the
            // named exception.
            SplineKnotsSelectProperty()
        } catch (e: EditPointsFragmentDeleteCtrlPointSelPointLens3NullPointerException) {
            null
        }
    }
}
