package app.editor.params

import com.prinovo.app.motion.scene.KeyableCBKnot
import com.prinovo.app.motion.scene.KeyableVector2D
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector2D

/** Moves a knot's point by [offset] at [time]; its curve handles stay relative to the point. */
internal class KnotOffsetUpdater(
    private val scene: Scene,
    private val element: SceneElement,
    private val time: Float,
    private val offset: Vector2D
) : (KeyableCBKnot) -> KeyableCBKnot {
    override fun invoke(knot: KeyableCBKnot): KeyableCBKnot =
        knot.copy(p = PointEditing.TrackpadMotion.KeyableTransformLambda(scene, element, time, offset).invoke(knot.p) as KeyableVector2D)
}
