package app.ui.dropdown

import android.content.Context
import androidx.compose.runtime.Composable

// Recomposition callback that draws the dropdown again with the captured arguments.
internal class DropdownListContentLambda(
    private val items: List<*>,
    private val value: Any?,
    private val itemContent: (Any?, Context) -> String,
    private val onItemSelected: (Any?) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DropdownList(items, value, itemContent, onItemSelected)
    }
}
