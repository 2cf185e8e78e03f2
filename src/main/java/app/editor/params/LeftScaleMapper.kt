/*
 * Multiplies its input by a fixed scale, so scale 2 maps 3 to 6.
 */
package app.editor.params

internal class LeftScaleMapper(
    private val scale: Float
) : Function1<Float, Float> {

    override fun invoke(value: Float) = scale * value
}
