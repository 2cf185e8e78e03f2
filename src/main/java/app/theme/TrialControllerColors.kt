package app.theme

import androidx.compose.ui.graphics.Color

/** Secondary text of the paywall's free-trial switch. */
val TrialControllerTextColor = Color(0xFFBBBBBB)

/** Background of the paywall's free-trial switch. */
val TrialControllerBackground = Color(0xFF292D40)
