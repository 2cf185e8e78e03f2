package app.ui.dropdown

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Recomposition callback that draws the list item again with the captured arguments.
internal class DropdownListItemLambda(
    private val text: String,
    private val modifier: Modifier,
    private val iconRes: Int?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        drawItemText(text, modifier, iconRes)
    }
}
