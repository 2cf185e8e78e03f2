/*
 * Builds a handle vector pointing against a fixed direction with a fixed length, or null on
 * TrackpadMotionException.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.TrackpadMotionException
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.length

internal class ScaleHandleLambda(private val direction: Vector2D,
                                private val scale: Float) : (Vector2D) -> Vector2D?
{
    override fun invoke(curveOut: Vector2D): Vector2D? =
        try { scaleHandle(curveOut) }
        catch(e: TrackpadMotionException) { null }

    // Points opposite to [direction], [scale] units long
    private fun scaleHandle(curveOut: Vector2D): Vector2D
    {
        val length = direction.length
        // Dividing by the length gives a unit vector; e.g. direction (3,4), scale 10: length 5,
        // unit (0.6,0.8), result (-6,-8).
        val unit = Vector2D(direction.x / length, direction.y / length)
        return Vector2D(
            x = unit.x * -scale,
            y = unit.y * -scale
        )
    }
}
