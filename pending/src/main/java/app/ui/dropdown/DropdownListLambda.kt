package app.ui.dropdown

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Recomposition callback that draws the labeled dropdown again with the captured arguments.
internal class DropdownListLambda(
    private val items: List<*>,
    private val value: Any?,
    private val itemContent: (Any?, Context) -> String,
    private val onItemSelected: (Any?) -> Unit,
    private val label: String?,
    private val supportingText: String?,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        drawLabeledDropdown(
            items,
            value,
            itemContent,
            onItemSelected,
            label,
            supportingText,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags,
        )
    }
}
