/*
 * Moves the two curve handles of a knot in opposite directions by a fixed offset, as a
 * one-argument function from a knot to a new knot or null. Each handle is rebuilt through
 * copyWithComputedOptionalValueForTime, using the stored scene, element and amount. invoke turns
 * one exception type into a null result.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.EditPointsFragmentPreviewTouch5ArrayOutOfBoundsException
import com.prinovo.app.motion.scene.KeyableCBKnot
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.copyWithComputedOptionalValueForTime

internal class KnotCurveOffsetLambda(
    private val scene: Scene,
    private val element: SceneElement,
    private val amount: Float,
    private val offset: Vector2D
) : Function1<KeyableCBKnot, KeyableCBKnot?> {
    /**
     * curveIn moves by minus offset and curveOut by plus offset. With offset (2, 3), curveIn (10,
     * 10) becomes (8, 7) and curveOut (10, 10) becomes (12, 13). A null handle stays null, and the
     * other knot fields are copied as they are.
     */
    fun offsetKnot(knot: KeyableCBKnot): KeyableCBKnot {
        return knot.copy(
            curveIn = knot.curveIn.copyWithComputedOptionalValueForTime(
                scene,
                element,
                amount
            ) { point -> point?.let { Vector2D(it.x - offset.x, it.y - offset.y) } },
            curveOut = knot.curveOut.copyWithComputedOptionalValueForTime(
                scene,
                element,
                amount
            ) { point -> point?.let { Vector2D(it.x + offset.x, it.y + offset.y) } }
        )
    }

    /**
     * Only EditPointsFragmentPreviewTouch5ArrayOutOfBoundsException is caught and mapped to null;
     * other exceptions from offsetKnot propagate.
     */
    override fun invoke(knot: KeyableCBKnot): KeyableCBKnot? {
        return try {
            offsetKnot(knot)
        } catch (ignored: EditPointsFragmentPreviewTouch5ArrayOutOfBoundsException) {
            null
        }
    }
}
