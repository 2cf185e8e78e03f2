/*
 * Fills a lazy list with dropdown entries, putting the current value first and the remaining items
 * after it. invoke builds the ordered list once, then hands each index to DropdownItemLambda,
 * which draws the label through drawItemText and gives an icon only to the entry equal to value.
 * Clicking an entry runs DropdownItemClickLambda, which sets the shared flag to false and then
 * passes the item to onItemSelected.
 */
package app.ui.dropdown

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

internal class DropdownItemsBuilder(
    private val items: List<*>,
    private val value: Any?,
    private val itemContent: (Any?, Context) -> String,
    private val onItemSelected: (Any?) -> Unit,
    private val flag: MutableState<Boolean>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // The current value is listed first, followed by the other items.
        val rest = items.filter { it != value }
        // Every element equal to value is filtered out and value is put in front, so value appears
        // exactly once even if items holds it twice, and it appears even when items lacks it; for
        // example, items [a, b, a] with value a gives [a, b].
        val listItems = listOf(value) + rest

        // A null key leaves the list on its default positional keys, and the content type resolves
        // to null for every index, so all rows share one content type.
        scope.items(
            listItems.size,
            key = null,
            contentType = ItemIndexLambda(NullKeyLambda.INSTANCE, listItems),
        ) { index ->
            DropdownItemLambda(listItems, itemContent, value, onItemSelected, flag).invoke(this, index)
        }
    }

    class NullKeyLambda : Function1<Any?, Any?> {
        override fun invoke(item: Any?): Any? = null

        companion object {
            val INSTANCE: NullKeyLambda = NullKeyLambda()
        }
    }

    class ItemIndexLambda(
        private val contentTypeOf: Function1<Any?, Any?>,
        private val items: List<*>,
    ) : Function1<Int, Any?> {
        override fun invoke(index: Int): Any? = contentTypeOf(items[index])
    }

    class DropdownItemLambda(
        private val items: List<*>,
        private val itemContent: (Any?, Context) -> String,
        private val value: Any?,
        private val onItemSelected: (Any?) -> Unit,
        private val flag: MutableState<Boolean>,
    ) {
        @Composable
        fun invoke(scope: LazyItemScope, index: Int) {
            val item = items[index]
            val label = itemContent(item, LocalContext.current)
            // resource id of the icon shown next to the selected item
            val icon = if (item == value) 2131231707 else null
            val ripple = ripple()
            val source = remember { MutableInteractionSource() }

            drawItemText(
                text = label,
                modifier = Modifier.clickable(
                    interactionSource = source,
                    indication = ripple,
                    onClick = DropdownItemClickLambda(onItemSelected, item, flag),
                ),
                itemType = icon,
            )
        }
    }

    internal class DropdownItemClickLambda(
        private val onItemSelected: (Any?) -> Unit,
        private val item: Any?,
        private val flag: MutableState<Boolean>,
    ) : Function0<Unit> {
        override fun invoke() {
            // The flag is cleared before onItemSelected runs, so the selection callback already
            // sees it as false.
            setFlagSafe(flag, false)
            onItemSelected(item)
        }
    }
}
