/*
 * Row-scoped composable content that shows one string resource in bodyLarge typography at normal
 * weight, coloured with colorHighlightMedium.
 */
package app.pririno.ui

import compose.typography.ThemeAccess

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.paywall2.colorHighlightMedium

internal object RenameDialogLambda1 : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(layoutScope: RowScope) {
        val string = stringResource(2132017434)
        val color = colorHighlightMedium
        val style = ThemeAccess.typography.bodyLarge
        val fontWeight = FontWeight.Normal
        // The copy keeps the theme's bodyLarge settings and overrides only the weight. The
        // explicit color argument takes precedence over any color set in the style.
        Text(string, color = color, style = style.copy(fontWeight = fontWeight))
    }
}
