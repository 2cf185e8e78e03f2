/*
 * Draws a 26 dp image as a composable function object, choosing the selected or unselected
 * drawable resource from the captured selection flag.
 */
package app.paywall

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.ui.res.painterResource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private class OptionIconContent(
    private val selected: Boolean,
    private val selectedIcon: Int,
    private val unselectedIcon: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A null content description gives the image no accessibility text.
        Image(
            painterResource(if (selected) selectedIcon else unselectedIcon),
            null,
            modifier = Modifier.size(26.dp)
        )
    }
}
