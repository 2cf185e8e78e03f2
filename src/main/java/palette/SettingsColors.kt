package palette

import androidx.compose.ui.graphics.Color
import privacy.ui.internal.LegalColors

/** The colours of the privacy settings screen, by role, taken from the privacy library's swatches. */
object SettingsColors {
    fun swatch1(): Color = LegalColors.swatch1

    fun swatch6(): Color = LegalColors.swatch6

    fun primaryColor(): Color = LegalColors.swatch6

    fun secondaryColor(): Color = LegalColors.swatch2

    fun accentColor(): Color = LegalColors.swatch8

    fun iconColor(): Color = LegalColors.swatch9

    fun dividerColor(): Color = LegalColors.swatch4
}
