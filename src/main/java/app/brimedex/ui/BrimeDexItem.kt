/*
 * Draws one menu entry as a clickable Material 3 list row, with the item's emoji leading, its
 * title as headline, and a trailing slot chosen by its TrailingContent kind.
 */
package app.brimedex.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowRight
import menu.state.MenuItem2
import menu.state.TrailingContent

@Composable
fun Content(
    modifier: Modifier = Modifier,
    item: MenuItem2,
    onClick: () -> Unit,
) {
    // remember keeps the wrapper lambda across recompositions and rebuilds it only when onClick
    // changes; the click covers the whole row.
    val clickableModifier = modifier.clickable(onClick = remember(onClick) { { onClick() } })

    ListItem(
        modifier = clickableModifier,
        leadingContent = {
            Text(text = item.headerEmoji)
        },
        headlineContent = {
            Text(
                text = item.title,
                color = MaterialTheme.colorScheme.onSurface,
            )
        },
        trailingContent = {
            when (val c = item.content) {
                is TrailingContent.ComposableContent -> {
                    // The item supplies its own composable, drawn as is.
                    c.content()
                }

                TrailingContent.HiddenContent -> {
                    // Hidden content leaves the trailing slot blank, with no arrow.
                    Unit
                }

                TrailingContent.EmptyContent -> {
                    // With no custom content, a right arrow is shown by default.
                    Icon(
                        imageVector = Icons.Rounded.KeyboardArrowRight,
                        contentDescription = (""),
                    )
                }
            }
        },
    )
}
