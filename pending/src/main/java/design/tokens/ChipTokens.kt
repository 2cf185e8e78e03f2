/*
 * Gathers chip constants in one object: a public horizontal padding plus private color and shape
 * roles.
 */
package design.tokens

import units.Dimension

public object ChipTokens {

    private val iconPadding: Dimension = Dimension(4.0f)

    public val horizontalPadding: Dimension = Dimension(4.0f)

    private val tertiaryColor: ColorRole = ColorRole.Tertiary

    private val tertiaryContainerColor: ColorRole = ColorRole.TertiaryContainer

    private val primaryContainerColor: ColorRole = ColorRole.PrimaryContainer

    private val primaryColor: ColorRole = ColorRole.Primary

    private val surfaceVariantColor: ColorRole = ColorRole.SurfaceVariant

    /**
     * Reads primaryColor, so it must stay below it, because object properties initialize from top
     * to bottom.
     */
    private val primaryColorAlias: ColorRole = primaryColor

    private val cornerShape: ShapeRole = ShapeRole.CornerNone

    private val cornerShapeAlias: ShapeRole = cornerShape

}
