/*
 * Defines color-scheme constants: surface colors, an elevation taken from ElevationTokens, a shape
 * role, icon sizes and a text style. Several public values sit at the end of alias chains, where
 * each property copies the one before it.
 */
package design.tokens

import units.Dimension

public object ColorSchemeTokens {

    public val surfaceColor: ColorRole = ColorRole.Surface

    /**
     * Reading this object initializes ElevationTokens if that has not already happened, so this
     * value always follows that object's defaultElevation.
     */
    public val containerElevation: Dimension = ElevationTokens.defaultElevation

    public val cornerExtraSmall: ShapeRole = ShapeRole.CornerExtraSmall

    private val surfaceTintColor: ColorRole = ColorRole.SurfaceTint

    public val iconSize48: Dimension = Dimension(48.0f)

    public val onSurfaceColor: ColorRole = ColorRole.OnSurface

    private val onSurfaceAlias2: ColorRole = onSurfaceColor

    private val onSurfaceAlias3: ColorRole = onSurfaceAlias2

    /**
     * Every alias in this chain resolves to ColorRole.OnSurface, and each one must be declared
     * after the property it reads.
     */
    public val onSurfaceAlias4: ColorRole = onSurfaceAlias3

    public val labelLargeTextStyle: LibraryElement = LibraryElement.LabelLarge

    private val onSurfaceAlias5: ColorRole = onSurfaceAlias4

    private val surfaceVariantColor: ColorRole = ColorRole.SurfaceVariant

    public val onSurfaceAlias6: ColorRole = onSurfaceAlias5

    private val onSurfaceVariantColor: ColorRole = ColorRole.OnSurfaceVariant

    private val onSurfaceVariantAlias: ColorRole = onSurfaceVariantColor

    public val onSurfaceVariantAlias2: ColorRole = onSurfaceVariantAlias

    public val iconSize24: Dimension = Dimension(24.0f)

    private val onSurfaceVariantAlias3: ColorRole = onSurfaceVariantAlias2

    public val onSurfaceAlias7: ColorRole = onSurfaceAlias6

    private val onSurfaceVariantAlias4: ColorRole = onSurfaceVariantAlias3

    private val onSurfaceVariantAlias5: ColorRole = onSurfaceVariantAlias4

    private val onSurfaceVariantAlias6: ColorRole = onSurfaceVariantAlias5

    public val onSurfaceVariantAlias7: ColorRole = onSurfaceVariantAlias6

    /**
     * Builds its own Dimension instead of reading iconSize24, so editing one leaves the other
     * unchanged.
     */
    public val iconSize24Alias: Dimension = Dimension(24.0f)

}
