/*
 * A second shared property reference to p of a KeyableCBKnot, separate from KnotPointProperty. It
 * passes a literal name and a signature that StringDecoder computes at construction to
 * PropertyReference1Impl, with flags of 0. get reads p from the receiver.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.EditPointsFragmentGetEditingKeyableProperties11ArrayOutOfBoundsException
import com.prinovo.app.motion.scene.KeyableCBKnot
import kotlin.jvm.internal.PropertyReference1Impl
import util.StringDecoder

/** Property reference reading [KeyableCBKnot.p]. */
internal class KnotPointValueProperty : PropertyReference1Impl(
    KeyableCBKnot::class.java,
    "",
    StringDecoder.decode(62, run {
        val seed = StringDecoder.seed()
        /**
         * The seed test decides whether StringDecoder output or the plain input goes to the outer
         * decode; it uses % by the seed, so the seed must be nonzero.
         */
        if (seed * 4 % seed != 0) StringDecoder.decode(25, "") else ""
    }),
    0
) {
    // Each call casts the receiver and reads p; only the named exception produces null.
    override fun get(receiver: Any?): Any? = try{
        (receiver as KeyableCBKnot).p
    }catch (e: EditPointsFragmentGetEditingKeyableProperties11ArrayOutOfBoundsException) {
        null
    }

    companion object {
        @JvmField
        val INSTANCE: KnotPointValueProperty? = try {
            // INSTANCE is built once when the companion is initialized, or left null if the
            // constructor throws the named exception.
            KnotPointValueProperty()
        } catch (e: EditPointsFragmentGetEditingKeyableProperties11ArrayOutOfBoundsException) {
            null
        }
    }
}
