package app.paywall2

import androidx.compose.ui.graphics.Color

/**
 * accent reuses Color.White, the source of the highlight tokens' faded versions.
 */
val palette = PaywallPalette(
    base = Color.Black,
    accent = Color.White,
    divider = colorDivider,
    grad1 = colorSurfaceRaised,
    grad2 = colorWhite,
)
