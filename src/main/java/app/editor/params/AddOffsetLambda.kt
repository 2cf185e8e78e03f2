/*
 * Adds a fixed offset to a vector component by component, e.g. (1,2) with offset (3,-1) gives
 * (4,1); null on TrackpadMotionException.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.TrackpadMotionException
import com.prinovo.app.motion.scene.Vector2D

internal class AddOffsetLambda(private val offset: Vector2D) : (Vector2D) -> Vector2D?
{
    override fun invoke(curveIn: Vector2D): Vector2D? =
        try { addOffset(curveIn) }
        catch(e: TrackpadMotionException) { null }

    private fun addOffset(curveIn: Vector2D): Vector2D =
        Vector2D(curveIn.x + offset.x, curveIn.y + offset.y)
}
