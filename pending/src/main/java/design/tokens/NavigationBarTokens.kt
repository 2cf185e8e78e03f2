/*
 * Holds navigation bar constants: a container size and padding, a public primary color, and
 * private color and shape roles.
 */
package design.tokens

import units.Dimension

public object NavigationBarTokens {

    public val containerSize: Dimension = Dimension(48.0f)

    public val containerPadding: Dimension = Dimension(4.0f)

    private val tertiaryColor: ColorRole = ColorRole.Tertiary

    private val tertiaryContainerColor: ColorRole = ColorRole.TertiaryContainer

    private val primaryContainerColor: ColorRole = ColorRole.PrimaryContainer

    public val primaryColor: ColorRole = ColorRole.Primary

    /**
     * Reads primaryColor, so it must stay below it in declaration order.
     */
    private val primaryColorAlias: ColorRole = primaryColor

    private val cornerShape: ShapeRole = ShapeRole.CornerNone

}
