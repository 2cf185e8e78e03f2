package app.paywall

import compose.layout.LayoutScope
import compose.layout.padding
import compose.runtime.Composable
import compose.text.AppText
import compose.typography.ThemeAccess
import compose.ui.Alignment
import compose.ui.Modifier
import compose.unit.dp

private class OptionTextContent(
    private val layoutScope: LayoutScope,
    private val titleIndex: Int,
    private val color: Long,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        with(layoutScope) {
            AppText(
                text = formatTitleOrNull(titleIndex),
                modifier = Modifier
                    .padding(8.dp)
                    .align(Alignment.CenterVertically),
                color = color,
                style = ThemeAccess.typography.focusStyle
            )
        }
    }
}
