package app.ui.dropdown

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Recomposition callback that draws the list item again with the captured arguments.
internal class DropdownListItemLambda(
    private val text: String,
    private val modifier: Modifier,
    private val iconRes: Int?,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        drawItem(text, modifier, iconRes, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
    }
}
