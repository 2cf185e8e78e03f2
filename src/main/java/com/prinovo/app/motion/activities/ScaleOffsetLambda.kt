/*
 * Linear function value; scale 2 and offset 1 map 3 to 7.
 */
package com.prinovo.app.motion.activities

internal class ScaleOffsetLambda(
    private val scale: Float,
    private val offset: Float
) : (Float) -> Float {
    override fun invoke(n: Float) = n * scale + offset
}
