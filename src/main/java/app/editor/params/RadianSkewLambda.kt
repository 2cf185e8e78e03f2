package app.editor.params

import com.prinovo.app.motion.scene.Vector2D
import kotlin.math.abs

/**
     * Convert degrees to radians for skew values and clamp tiny noise.
     * The incoming value is ignored; the captured skew is used instead.
     */
    internal class RadianSkewLambda(
        private val skew: Vector2D
    ) : (Vector2D) -> Vector2D {
        private fun toRadiansClamped(@Suppress("UNUSED_PARAMETER") d: Vector2D): Vector2D {
            val deg = skew
            val rad = Vector2D(
                x = deg.x * (kotlin.math.PI.toFloat() / 180f),
                y = deg.y * (kotlin.math.PI.toFloat() / 180f)
            )
            val clampSmall = 0.01f
            return rad.copy(
                x = if (abs(rad.x) < clampSmall) 0f else rad.x,
                y = if (abs(rad.y) < clampSmall) 0f else rad.y
            )
        }

        override fun invoke(p1: Vector2D): Vector2D {
            return toRadiansClamped(p1)
        }
    }
