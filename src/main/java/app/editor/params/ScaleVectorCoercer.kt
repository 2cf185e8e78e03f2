/*
 * Adjusts a scale vector so the element's scaled height in the scene changes by heightDelta,
 * leaving the x scale as it is.
 */
package app.editor.params

import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.boundsInScene
import com.prinovo.app.motion.scene.coerceAtLeastAbs
import kotlin.jvm.internal.Lambda

internal class ScaleVectorCoercer : Lambda<Vector2D>, Function1<Vector2D, Vector2D> {
    constructor(element: SceneElement, scene: Scene, heightDelta: Float) : super(1) {
        this.element = element
        this.scene = scene
        this.heightDelta = heightDelta
    }
    override fun invoke(scale: Vector2D): Vector2D {
        val size = boundsInScene(this.element, this.scene).size
        // Scaled height of the element; the y scale grows so that this height changes by heightDelta.
        val height = size.y * Math.abs(scale.y)
        // For example, bounds height 100 and scale.y 0.5 give height 50; with heightDelta 10 the y
        // factor is 60/50 = 1.2, so scale.y becomes 0.6.
        val factor = Vector2D(1.0f, (height + this.heightDelta) / height)
        // Both components go through coerceAtLeastAbs with the limit 1e-07.
        return coerceAtLeastAbs(Vector2D(scale.x * factor.x, scale.y * factor.y), 1e-07f, 1e-07f)
    }
    val element: SceneElement
    val scene: Scene
    val heightDelta: Float
}
