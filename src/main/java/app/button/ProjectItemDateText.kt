package app.button

import app.paywall2.colorHighlightMedium
import compose.typography.ThemeAccess

import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.unit.Dp

/**
 * Displays a date text within a project item.
 *
 * @param text the date string to display
 */
@Composable
fun ProjectItemDateText(text: String) {
    Text(
        text,
        Modifier.padding(vertical = 12.dp),
        colorHighlightMedium,
        style = ThemeAccess.typography.titleSmall
    )
}
