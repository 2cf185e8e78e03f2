package app.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.dateTextColor
import e.r_2
import h.AXR
import compose.typography.NS
import Z3.J_2

/**
 * Displays a date text within a project item.
 *
 * @param text the date string to display
 */
@Composable
fun ProjectItemDateText(text: String) {
    r_2.h(
        text,
        AXR.f(Modifier, 0.0f, J_2.f(12), 1, null),
        dateTextColor,
        style = NS.XF.h().L7G()
    )
}
