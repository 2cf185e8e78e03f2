package compose.typography

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.paywall2.SurfaceColor
import app.paywall2.defaultColors
import app.style.defaultTypography
import app.style.materialTypography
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
        localTypography provides defaultTypography(),
        localColors provides defaultColors(),
        LocalRippleConfiguration provides null,
    ) {
        MaterialTheme(
            colors = defaultPalette,
            typography = materialTypography(),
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
        surface = SurfaceColor,
        onSurface = Color.White,
        background = Color.Black,
        onBackground = Color.White,
    )

val localTypography = staticCompositionLocalOf { defaultTypography() }

val localColors = staticCompositionLocalOf { defaultColors() }
