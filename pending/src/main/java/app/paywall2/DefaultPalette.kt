package app.paywall2

import app.graphics.cq_2

/**
 * accent reuses cq_2.h.BW(), the source of the highlight tokens' faded versions.
 */
val palette = PaywallPalette(
    base = cq_2.h.XF(),
    accent = cq_2.h.BW(),
    divider = colorDivider,
    grad1 = colorSurfaceRaised,
    grad2 = colorWhite,
)
