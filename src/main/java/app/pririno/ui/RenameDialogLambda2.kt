/*
 * Row-scoped composable content that shows one string resource in bodyLarge typography forced to
 * bold.
 */
package app.pririno.ui

import compose.typography.ThemeAccess

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

internal object RenameDialogLambda2 : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(layoutScope: RowScope) {
        val string = stringResource(2132020183)
        val style = ThemeAccess.typography.bodyLarge
        val fontWeight = FontWeight.Bold
        // No color is passed, so the text takes its color from the style or from the surrounding
        // content color. layoutScope is unused.
        Text(string, style = style.copy(fontWeight = fontWeight))
    }
}
