/*
 * Maps any input float to the one value fixed at construction.
 */
package app.timeline2

internal class FloatConstant(private val value: Float) : (Float) -> Float {
    override fun invoke(input: Float): Float {
        return value
    }
}
