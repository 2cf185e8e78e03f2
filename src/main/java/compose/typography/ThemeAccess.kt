package compose.typography

import androidx.compose.runtime.Composable
import app.paywall2.PaywallPalette
import app.style.TextStyleSet

/**
 * Reads the colors and typography that [AlightTheme] provides to the composition.
 */
object ThemeAccess {

    val colors: PaywallPalette
        @Composable get() = localColors.current

    val typography: TextStyleSet
        @Composable get() = localTypography.current
}
