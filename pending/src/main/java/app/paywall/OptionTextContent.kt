/*
 * Renders a headline-style StyledText, padded by 8 dp and vertically centred, as a composable
 * function object that captures the row scope, title index and colour.
 */
package app.paywall

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import app.ui.button.StyledText
import compose.typography.ThemeAccess
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private class OptionTextContent(
    private val layoutScope: RowScope,
    private val titleIndex: Int,
    private val color: Long,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The captured RowScope is needed because align with a vertical alignment only exists
        // inside a Row's scope.
        with(layoutScope) {
            StyledText(
                text = formatTitleOrNull(titleIndex),
                modifier = Modifier
                    .padding(8.dp)
                    .align(Alignment.CenterVertically),
                color = color,
                style = ThemeAccess.typography.headlineSmall
            )
        }
    }
}
