package app.ui.dropdown

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Recomposition callback that draws the dropdown again with the captured arguments.
internal class DropdownListContentLambda(
    private val items: List<*>,
    private val value: Any?,
    private val itemContent: (Any?, Context) -> String,
    private val onItemSelected: (Any?) -> Unit,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        drawDropdownSafe(items, value, itemContent, onItemSelected, composer, updateChangedFlags(changedFlags or 1))
    }
}
