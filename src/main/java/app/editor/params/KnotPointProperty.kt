/*
 * Supplies a single shared property reference that reads p from a KeyableCBKnot.
 * PropertyReference1Impl receives a literal name, a signature computed by StringDecoder at
 * construction, and flags of 0. get returns the receiver's p.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.EditPointsFragmentGetEditableKeyableProperties11ParseException
import com.prinovo.app.motion.scene.KeyableCBKnot
import kotlin.jvm.internal.PropertyReference1Impl
import util.StringDecoder

/** Property reference reading [KeyableCBKnot.p]. */
internal class KnotPointProperty : PropertyReference1Impl(
    KeyableCBKnot::class.java,
    "",
    StringDecoder.decode(40, run {
        val seed = StringDecoder.seed()
        /**
         * The seed-based test chooses the input that is passed on to StringDecoder.decode; it
         * divides by the seed, so it requires a nonzero seed.
         */
        if (seed * 3 % seed == 0) "" else StringDecoder.decode(49, "")
    }),
    0
) {
    // The receiver is cast to KeyableCBKnot on each call; only the named exception is turned into
    // null.
    override fun get(receiver: Any?): Any? = try{
        (receiver as KeyableCBKnot).p
    }catch (e: EditPointsFragmentGetEditableKeyableProperties11ParseException) {
        null
    }

    companion object {
        @JvmField
        val INSTANCE: KnotPointProperty? = try {
            // INSTANCE is the single shared reference, and it is null if the constructor throws
            // the named exception.
            KnotPointProperty()
        } catch (e: EditPointsFragmentGetEditableKeyableProperties11ParseException) {
            null
        }
    }
}
