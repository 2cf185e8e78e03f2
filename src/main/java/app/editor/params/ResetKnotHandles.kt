/*
 * Maps a KeyableCBKnot to a copy in which both curveIn and curveOut are
 * OptionalKeyableVector2D.NONE, with every other field carried over by copy. Because it is a
 * function object, it can be passed wherever a knot transform is expected.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.EditPointsFragmentOnViewCreated42ParseException
import com.prinovo.app.motion.scene.KeyableCBKnot
import com.prinovo.app.motion.scene.OptionalKeyableVector2D

/** Removes the in and out handles of a knot. */
internal object ResetKnotHandles : (KeyableCBKnot) -> KeyableCBKnot? {
    /**
     * Returns null only when the named exception is thrown.
     */
    override fun invoke(knot: KeyableCBKnot): KeyableCBKnot? {
        return try {
            resetHandles(knot)
        } catch (e: EditPointsFragmentOnViewCreated42ParseException) {
            null
        }
    }

    private infix fun resetHandles(knot: KeyableCBKnot): KeyableCBKnot {
        return knot.copy(curveIn = OptionalKeyableVector2D.NONE, curveOut = OptionalKeyableVector2D.NONE)
    }
}
