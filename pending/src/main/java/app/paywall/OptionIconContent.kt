package app.paywall

import app.canvas.AppIcon
import compose.layout.size
import compose.resources.painterResource
import compose.runtime.Composable
import compose.ui.Modifier
import compose.unit.dp

private class OptionIconContent(
    private val selected: Boolean,
    private val selectedIcon: Int,
    private val unselectedIcon: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AppIcon(
            painterResource(if (selected) selectedIcon else unselectedIcon),
            null,
            modifier = Modifier.size(26.dp)
        )
    }
}
