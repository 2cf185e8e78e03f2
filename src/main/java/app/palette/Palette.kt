package app.palette

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.paywall2.colorCobalt

/** Colours of the player screens. */
object Palette {
    /** Behind the player's control bar. */
    @Composable
    fun controlBackground(): Color = colorCobalt
}
