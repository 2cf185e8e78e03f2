/*
 * Multiplies each input float by the factor given at construction.
 */
package app.timeline2

internal class FloatScaler(private val factor: Float) : (Float) -> Float {
    override fun invoke(value: Float): Float {
        return value * factor
    }
}
