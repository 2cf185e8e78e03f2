package compose.typography

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.paywall2.colorSurfaceRaised
import app.paywall2.palette
import app.style.ThemeHolder
import app.style.TypographyStyles
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration

/**
 * The root theme. It provides the default typography and colors through composition
 * locals and wraps [content] in a [MaterialTheme] built on a fixed dark palette.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AlightTheme(
    // The system setting is read, but the theme is always dark.
    darkTheme: Boolean = isSystemInDarkTheme().let { true },
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        localTypography provides TypographyStyles.styles,
        localColors provides palette,
        LocalRippleConfiguration provides null,
    ) {
        MaterialTheme(
            colors = defaultPalette,
            typography = ThemeHolder.defaultTheme,
            content = content,
        )
    }
}

/**
 * The Material color set used by [AlightTheme].
 */
private val defaultPalette =
    darkColors(
        primary = Color.White,
        onPrimary = Color.Black,
        secondary = Color.White,
        onSecondary = Color.Black,
        surface = colorSurfaceRaised,
        onSurface = Color.White,
        background = Color.Black,
        onBackground = Color.White,
    )

val localTypography = staticCompositionLocalOf { TypographyStyles.styles }

val localColors = staticCompositionLocalOf { palette }
