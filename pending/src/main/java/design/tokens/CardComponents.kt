/*
 * Fixes the card outline's color role and width as constants.
 */
package design.tokens

import units.Dimension

public object CardComponents {

    public val outlineColor: ColorRole = ColorRole.OutlineVariant

    public val outlineWidth: Dimension = Dimension(1.0f)

}
