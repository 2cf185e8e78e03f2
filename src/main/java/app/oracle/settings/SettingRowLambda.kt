package app.oracle.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

internal class SettingRowLambda(
    private val title: String,
    private val subtitle: String,
    private val spacing: Dp,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Re-run the row with the arguments of the original call
        ComposeSettingRow(
            title = title,
            value = subtitle,
            padding = spacing,
        )
    }
}
