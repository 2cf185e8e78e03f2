package app.paywall2

import androidx.compose.ui.graphics.Color

/**
 * accent reuses Color.White, the source of the highlight tokens' faded versions.
 */
val palette = PaywallPalette(
    Color.Black,
    Color.White,
    colorDivider,
    colorSurfaceRaised,
    colorWhite,
)
