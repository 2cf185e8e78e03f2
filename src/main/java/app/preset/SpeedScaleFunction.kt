/*
 * Maps x to scale·x/divisor: scale 2, divisor 4 and x 3 give 1.5.
 */
package app.preset

internal class SpeedScaleFunction(private val scale: Float, private val divisor: Float): (Float) -> Float {
    override fun invoke(index: Float): Float {
        return (scale * index) / divisor
    }
}
