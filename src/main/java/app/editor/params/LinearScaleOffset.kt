/*
 * Applies scale, then adds offset: scale 2, offset 1 maps 3 to 7.
 */
package app.editor.params

internal class LinearScaleOffset(
    private val scale: Float,
    private val offset: Float
) : Function1<Float, Float> {

    override fun invoke(value: Float) = scale * value + offset
}
