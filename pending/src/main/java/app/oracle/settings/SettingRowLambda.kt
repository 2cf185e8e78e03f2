package app.oracle.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class SettingRowLambda(
    private val title: String,
    private val subtitle: String,
    private val spacing: Float,
    private val changed: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Re-run the row with the flags of the original call, forced to recompose
        showSettingRow(
            title = title,
            subtitle = subtitle,
            spacing = spacing,
            composer = composer,
            changed = updateChangedFlags(changed or 1), defaults = defaults
        )
    }
}
