/*
 * Lays out the preset preview screen as a full-screen black surface with a horizontal row of
 * preset tiles along the bottom edge. Tapping a tile passes that preset to onItemSelected. The
 * background box and the row each record their root position in pixels, which derived state turns
 * into dp values.
 */
package app.pririno.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.thumbnails.ItemHolder
import com.prinovo.maineditor.pririno.ui.PririNoUiState
import scene.element.SceneElementRef

/** Default spacing for the screen sections. */
private val defaultSpacing = 16.dp

/**
 * Content composable for the preset preview screen.
 */
@Composable
fun PririNoContent(
    state: PririNoUiState.Loaded,
    item: ItemHolder,
    onDismiss: () -> Unit,
    onApply: () -> Unit,
    onAction: () -> Unit,
    isLoading: Boolean,
    presets: List<SceneElementRef>,
    onItemSelected: (SceneElementRef) -> Unit,
    onRename: (SceneElementRef) -> Unit = {},
    onDelete: (SceneElementRef) -> Unit = {},
    onClose: () -> Unit = {},
    onPreview: (SceneElementRef) -> Unit = {},
    onSelect: (SceneElementRef) -> Unit = {},
    onReset: () -> Unit = {},
) {
    val density = LocalDensity.current
    val details = state.details

    // Layout positions in pixels, exposed below as dp.
    val previewOffset = remember { mutableStateOf(Offset(0f, 0f)) }
    // The derived value is recomputed only when previewOffset changes, and it keeps the density
    // captured on first composition because remember has no keys.
    val previewTop by remember { derivedStateOf { with(density) { previewOffset.value.y.toDp() } } }
    val listOffset = remember { mutableStateOf(Offset(0f, 0f)) }
    val listTop by remember { derivedStateOf { with(density) { listOffset.value.y.toDp() } } }

    // Because systemBarsPadding insets the content, recorded positions include the bar height; a
    // 24dp status bar gives previewTop 24dp.
    Surface(
        modifier = Modifier
            .background(Color.Black)
            .systemBarsPadding()
            .fillMaxSize(),
        color = Color.Black,
        contentColor = Color.White,
    ) {
        // Supplies maxWidth, which sets each tile's size.
        BoxWithConstraints {
            // Draws nothing and exists only to report its top-left corner in root coordinates
            // after every layout pass.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .onGloballyPositioned { previewOffset.value = it.positionInRoot() },
            )
            // Pinned to the bottom centre, with 16dp padding on every side of the row's content.
            LazyRow(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .onGloballyPositioned { listOffset.value = it.positionInRoot() },
                contentPadding = PaddingValues(all = defaultSpacing),
            ) {
                // Each tile is a square a quarter of the available width, so a 400dp width gives
                // 100dp tiles.
                items(presets) { preset ->
                    Box(
                        modifier = Modifier
                            .size(maxWidth / 4)
                            .clickable { onItemSelected(preset) },
                    )
                }
            }
        }
    }
}
