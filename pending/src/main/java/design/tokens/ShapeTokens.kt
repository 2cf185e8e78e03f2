/*
 * Builds each corner shape once, when the object initializes, using helpers from the shapes
 * package, plus a plain Compose RectangleShape. The uniform variants pass a single Dimension to
 * uniformRoundedShape. The others pass four values to roundedShape, and that function's parameter
 * order decides which corners get rounded.
 */
package design.tokens

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import shapes.RoundedShape
import shapes.fullyRoundedShape
import shapes.roundedShape
import shapes.uniformRoundedShape
import units.Dimension

public object ShapeTokens {

    public val cornerExtraSmallShape: RoundedShape = uniformRoundedShape(Dimension(4.0f))

    private val cornerFullShape: RoundedShape = fullyRoundedShape()

    public val cornerLargeShape: RoundedShape = uniformRoundedShape(Dimension(16.0f))

    /**
     * Sets the second and third arguments to non-zero values, unlike the Top variants, which set
     * the first two. Which corners those arguments are depends on roundedShape's parameter order.
     */
    private val cornerLargeEndShape: RoundedShape = roundedShape(
        Dimension(0.0f),
        Dimension(16.0f),
        Dimension(16.0f),
        Dimension(0.0f),
    )

    private val cornerLargeTopShape: RoundedShape = roundedShape(
        Dimension(16.0f),
        Dimension(16.0f),
        Dimension(0.0f),
        Dimension(0.0f),
    )

    private val cornerExtraSmallTopShape: RoundedShape = roundedShape(
        Dimension(4.0f),
        Dimension(4.0f),
        Dimension(0.0f),
        Dimension(0.0f),
    )

    public val cornerSmallShape: RoundedShape = uniformRoundedShape(Dimension(8.0f))

    public val cornerExtraLargeShape: RoundedShape = uniformRoundedShape(Dimension(28.0f))

    private val cornerExtraLargeTopShape: RoundedShape = roundedShape(
        Dimension(28.0f),
        Dimension(28.0f),
        Dimension(0.0f),
        Dimension(0.0f),
    )

    public val cornerMediumShape: RoundedShape = uniformRoundedShape(Dimension(12.0f))

    private val shape: Shape = RectangleShape

}
