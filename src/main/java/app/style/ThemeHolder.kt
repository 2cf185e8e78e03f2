/*
 * Material Typography that defaults to primaryFamily and takes its button style from
 * TypographyStyles.
 */
package app.style

import androidx.compose.material.Typography

object ThemeHolder {
    val defaultTheme = Typography(
        FontFamilies.primaryFamily
        , button = TypographyStyles.styles.bodyLarge
    )
}
