package app.style

import e.tZ

object ThemeHolder {
    val defaultTheme = tZ(
        FontFamilies.primaryFamily
        , button = TypographyStyles.styles.buttonStyle()
    )
}
