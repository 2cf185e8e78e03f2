package theme

import androidx.compose.ui.graphics.Color

/** Shadow of the round button over the main screen's nav bar. */
val MenuButtonShadowColor = Color(0x661F2238)

/** Shadow along the top of the main screen's nav bar. */
val NavBarShadowColor = Color(0x331F2238)
