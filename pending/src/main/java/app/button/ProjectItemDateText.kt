package app.button

import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.dateTextColor
import e.r_2
import h.AXR
import compose.typography.NS
import androidx.compose.ui.unit.Dp

/**
 * Displays a date text within a project item.
 *
 * @param text the date string to display
 */
@Composable
fun ProjectItemDateText(text: String) {
    r_2.h(
        text,
        AXR.f(Modifier, 0.0f, 12.dp, 1, null),
        dateTextColor,
        style = NS.XF.h().L7G()
    )
}
