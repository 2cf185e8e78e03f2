/*
 * Provides one shared Kotlin reflection property reference that reads the contours of a
 * KeyableCompoundCubicBSpline. The PropertyReference1Impl superclass receives the owner class, a
 * name and a signature that are computed at construction, and flags of 0. get then reads the
 * property directly from the receiver.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.EditPointsFragmentOnViewCreated4NextPointLens2ArrayOutOfBoundsException
import com.prinovo.app.motion.scene.KeyableCompoundCubicBSpline
import kotlin.jvm.internal.PropertyReference1Impl
import text.StringTable
import util.StringDecoder

/** Property reference reading [KeyableCompoundCubicBSpline.contours]. */
internal class CompoundContoursProperty : PropertyReference1Impl(
    KeyableCompoundCubicBSpline::class.java,
    run {
        val seed = StringDecoder.seed()
        /**
         * The seed test selects which input is passed to StringDecoder.decode for the name; the
         * test divides by the seed, so it assumes the seed is nonzero.
         */
        StringDecoder.decode(77, if (seed * 4 % seed == 0) "" else StringTable.decode("", 92))
    },
    StringDecoder.decode(117, run {
        val seed = StringDecoder.seed()
        // The signature argument uses the same seed-based choice, and its result goes through
        // StringDecoder.decode.
        if (seed * 3 % seed == 0) "" else StringTable.decode("", 108)
    }),
    0
) {
    // The receiver is cast before contours is read; null is returned only when the named exception
    // is thrown.
    override fun get(receiver: Any?): Any? = try{
        (receiver as KeyableCompoundCubicBSpline).contours
    }catch (e: EditPointsFragmentOnViewCreated4NextPointLens2ArrayOutOfBoundsException) {
        null
    }

    companion object {
        @JvmField
        val INSTANCE: CompoundContoursProperty? = try {
            // INSTANCE is created once, when the companion is initialized, and is null if
            // construction throws the named exception, so callers must check for null.
            CompoundContoursProperty()
        } catch (e: EditPointsFragmentOnViewCreated4NextPointLens2ArrayOutOfBoundsException) {
            null
        }
    }
}
