/*
 * Supplies a single shared property reference that reads curveOut from a KeyableCBKnot. The name
 * and signature given to PropertyReference1Impl are computed by StringDecoder when the class is
 * constructed, and the flags are 0. get casts the receiver and returns the property value.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.EditPointsFragmentGetEditingKeyableProperties4Exception
import com.prinovo.app.motion.scene.KeyableCBKnot
import kotlin.jvm.internal.PropertyReference1Impl
import text.StringTable
import util.StringDecoder

/** Property reference reading [KeyableCBKnot.curveOut]. */
internal class KnotCurveOutProperty : PropertyReference1Impl(
    KeyableCBKnot::class.java,
    run {
        val seed = StringDecoder.seed()
        /**
         * The seed test selects which input StringDecoder.decode receives for the name; it divides
         * by the seed, so the seed must be nonzero.
         */
        StringDecoder.decode(6, if (seed * 2 % seed == 0) "" else StringTable.decode("", 100))
    },
    StringDecoder.decode(8, run {
        val seed = StringDecoder.seed()
        if (seed * 2 % seed != 0) StringDecoder.decode(47, "") else ""
    }),
    0
) {
    // Reading happens on each call; null is returned only when the named exception is thrown.
    override fun get(receiver: Any?): Any? = try{
        (receiver as KeyableCBKnot).curveOut
    }catch (e: EditPointsFragmentGetEditingKeyableProperties4Exception) {
        null
    }

    companion object {
        @JvmField
        val INSTANCE: KnotCurveOutProperty? = try {
            // INSTANCE is created once during companion initialization and is null if construction
            // throws the named exception.
            KnotCurveOutProperty()
        } catch (e: EditPointsFragmentGetEditingKeyableProperties4Exception) {
            null
        }
    }
}
