/*
 * Wraps a single call to drawLabeledDropdown as a composable function object, holding the items,
 * current value, label callback, selection handler and optional label and supporting text, and
 * passing them on unchanged each time it is invoked.
 */
package app.ui.dropdown

import android.content.Context
import androidx.compose.runtime.Composable

// Recomposition callback that draws the labeled dropdown again with the captured arguments.
internal class DropdownListLambda(
    private val items: List<*>,
    private val value: Any?,
    private val itemContent: (Any?, Context) -> String,
    private val onItemSelected: (Any?) -> Unit,
    private val label: String?,
    private val supportingText: String?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        drawLabeledDropdown(
            items,
            value,
            itemContent,
            onItemSelected,
            label,
            supportingText,
        )
    }
}
