/*
 * Renders scene elements as preset rows in a scrollable column, optionally followed by a discover
 * button, and overlays a thin divider once the list leaves its top. The caller owns the list
 * state, selection flags and callbacks that each row reports back to, while the selection state
 * decides whether scrolling and sorting are allowed.
 */
package app.pririno.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.MutableState
import scene.element.SceneElementRef
import app.thumbnails.SelectionState
import androidx.compose.ui.geometry.Offset

@Composable
fun PresetItemList(
    selection: SelectionState,
    elements: List<SceneElementRef>,
    enabled: Boolean,
    current: SceneElementRef?,
    selectedElements: List<SceneElementRef>,
    listState: LazyListState,
    modifier: Modifier = Modifier,
    onDiscover: (() -> Unit)? = null,
    onItemClick: (SceneElementRef) -> Unit = {},
    detail: MutableState<Offset>? = null,
    onItemAction: (SceneElementRef) -> Unit = {},
) {
    // derivedStateOf recomposes only when the yes-or-no answer flips, not on every scroll pixel.
    // For example, index 0 with offset 0 gives false, and index 0 with offset 5 gives true.
    val hasItems by remember {
        derivedStateOf { listState.firstVisibleItemIndex != 0 || listState.firstVisibleItemScrollOffset > 0 }
    }
    Box(modifier = modifier) {
        LazyColumn(
            state = listState,
            modifier = Modifier.padding(horizontal = 16.dp).fillMaxSize(),
            contentPadding = PaddingValues(bottom = 35.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            userScrollEnabled = selection.isAvailable(),
        ) {
            // Selection is a membership check in selectedElements, and current is a title match,
            // so every element sharing the current title is marked current. The move lambda is
            // remembered per selection and index, so a row gets a new one only when either
            // changes.
            itemsIndexed(elements) { index, element ->
                PresetItemRow(
                    element = element,
                    isSelected = element in selectedElements,
                    dialogVisible = enabled,
                    isCurrent = element.getTitle() == current?.getTitle(),
                    onClick = { onItemClick(element) },
                    onMove = remember(selection, index) { { selection.move(index) } },
                    detail = detail,
                    isSortable = selection.isAvailable(),
                    onMultiSelect = { onItemAction(element) },
                )
            }

            // The button is appended after the last element and left out when no callback is
            // given.
            if (onDiscover != null) {
                item { DiscoverButton(onDiscover) }
            }
        }
        // Divider line shown once the list is scrolled away from the top
        if (hasItems) {
            // Drawn after the LazyColumn in the same Box, so it sits on top of the list's upper
            // edge.
            Box(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(colorResource(2131099739))
            )
        }
    }
}
