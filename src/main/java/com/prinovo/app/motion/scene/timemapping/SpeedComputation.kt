/*
 * Gives the speed at a source time from Float speed keyframes; between two differing linear
 * keyframes it solves for elapsed time under constant acceleration.
 */
package com.prinovo.app.motion.scene.timemapping

import com.prinovo.app.motion.easing.CubicBezierEasing
import com.prinovo.app.motion.easing.LinearEasing
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.closestAfterTime
import com.prinovo.app.motion.scene.closestBeforeTime
import com.prinovo.app.motion.scene.valueAtTime
import kotlin.math.sqrt

fun Keyable<Float>.speedValueAtTime(sourceTime : Float) : Float {
    val before = closestBeforeTime(sourceTime)
    val after = closestAfterTime(sourceTime)

    // If there is no keyframe on either side, the !! throws.
    if(before == null) return after!!.value
    if(after == null) return before.value
    // Equal values mean a constant speed, and this return keeps a zero acceleration out of the
    // division below.
    if(before.value == after.value) return before.value

    when(after.easing) {
        LinearEasing -> {
            val speedAfter = after.value - before.value
            val speedBetween = (before.value + after.value) / 2f
            val deltaTime = after.time - before.time
            val normalizedSpeedBetween = deltaTime / speedBetween
            // Example: values 1 and 3 at times 0 and 2 give 2 here, so acceleration is 1.
            val normalizedAcceleration = speedAfter / normalizedSpeedBetween

            val acceleration = normalizedAcceleration / 2f

            // Solve the quadratic position equation for the elapsed time under linearly changing speed
            val diffBetweenXAxis = before.value * before.value -
                    4f * acceleration * (before.time - sourceTime)

            // Root of a·τ² + v·τ = sourceTime − start; at sourceTime 0.75 this is (2 − 1) / 2 =
            // 0.5, so the returned speed is 2.
            val timeToWait = (sqrt(diffBetweenXAxis) - before.value) / (2f * acceleration)

            return before.value + normalizedAcceleration * timeToWait
        }
        is CubicBezierEasing -> return valueAtTime(sourceTime)
        else -> {
            error("Speed keyframes cannot have easing different than Linear or CubicBezierEasing.")
        }
    }
}
