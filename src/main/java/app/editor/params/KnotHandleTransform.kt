/*
 * Offsets both handles of one knot by the same vector in opposite directions and returns a copied
 * knot. Each handle goes through copyWithComputedOptionalValueForTime with the scene, element and
 * scale held by the transform, plus a function object that does the arithmetic. Both function
 * objects return null for a null handle value.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`EditPointsFragment$onPreviewTouch$3$1$IOException`
import com.prinovo.app.motion.activities.edit.fragments.`EditPointsFragment$onPreviewTouch$3$ArrayOutOfBoundsException`
import com.prinovo.app.motion.scene.KeyableCBKnot
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.copyWithComputedOptionalValueForTime

// Moves a knot's handles: the incoming curve by +vector and the outgoing curve by -vector.
internal class KnotHandleTransform(
    private val scene: Scene,
    private val element: SceneElement,
    private val scale: Float,
    private val vector: Vector2D
) : Function1<KeyableCBKnot, Any?> {
    /**
     * Yields null if transform throws the imported exception type; other exceptions propagate.
     */
    override fun invoke(knot: KeyableCBKnot): Any? = try {
        transform(knot)
    } catch (e: `EditPointsFragment$onPreviewTouch$3$ArrayOutOfBoundsException`) {
        null
    }

    /**
     * Example: with vector (2, 1), a curveIn value of (10, 10) becomes (12, 11) and a curveOut
     * value of (10, 10) becomes (8, 9).
     */
    fun transform(knot: KeyableCBKnot): KeyableCBKnot {
        return knot.copy(
            curveIn = copyWithComputedOptionalValueForTime(
                knot.curveIn, scene, element, scale, VectorAddition(vector)
            ),
            curveOut = copyWithComputedOptionalValueForTime(
                knot.curveOut, scene, element, scale, VectorSubtraction(vector)
            )
        )
    }

    class VectorAddition(private val vector: Vector2D) : Function1<Vector2D?, Vector2D?> {
        /**
         * A null input returns null without adding; the imported exception type is also mapped to
         * null.
         */
        override fun invoke(v: Vector2D?): Vector2D? = try {
            v?.let { add(it) }
        } catch (e: `EditPointsFragment$onPreviewTouch$3$1$IOException`) {
            null
        }

        fun add(v: Vector2D): Vector2D {
            val a = v
            val b = vector
            return Vector2D(a.x + b.x, a.y + b.y)
        }
    }

    class VectorSubtraction(private val vector: Vector2D) : Function1<Vector2D?, Vector2D?> {
        /**
         * This mirrors VectorAddition with the sign reversed, so the two handles move in opposite
         * directions.
         */
        override fun invoke(v: Vector2D?): Vector2D? = try {
            v?.let { subtract(it) }
        } catch (e: `EditPointsFragment$onPreviewTouch$3$1$IOException`) {
            null
        }

        fun subtract(v: Vector2D): Vector2D {
            val a = v
            val b = vector
            return Vector2D(a.x - b.x, a.y - b.y)
        }
    }
}
