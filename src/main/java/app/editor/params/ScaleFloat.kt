/*
 * Scales its input by a fixed factor; scale 0.5 turns 8 into 4.
 */
package app.editor.params

internal class ScaleFloat(
    private val scale: Float
) : Function1<Float, Float> {
    override fun invoke(value: Float) = scale * value
}
