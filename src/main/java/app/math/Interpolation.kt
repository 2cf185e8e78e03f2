/*
 * Linear interpolation helpers, where lerpInt rounds the scaled difference to the nearest integer.
 */
package app.math

import kotlin.math.roundToInt

object Interpolation {
    fun lerp(a: Float, b: Float, t: Float): Float = (1 - t) * a + t * b
    fun lerpInt(a: Int, b: Int, t: Float): Int = a + ((b - a).toDouble() * t).roundToInt()
}
