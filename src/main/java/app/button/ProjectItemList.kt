package app.button

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import app.thumbnails.SelectionState
import com.prinovo.app.motion.project.ProjectInfo
import com.prinovo.app.motion.scene.BitmapLruCache
import com.prinovo.app.motion.scene.SceneThumbnailMaker

/**
 * The projects of a bottom sheet's list (the project list and template list sheets), written from
 * their calls: [items] in [sortOption]'s order (by title, or newest first), scrolled by [gridState];
 * a tap on a project hands it to [onSelectionChange]. In [selectionMode] each row shows its mark,
 * set for the projects in [selection]. [tState] is the sheet's list state that holds [gridState];
 * [isTemplate] says whether the items are templates (both sheets pass false).
 */
@Composable
fun ProjectItemList(
    tState: SelectionState,
    items: List<ProjectInfo>,
    isTemplate: Boolean,
    selection: List<ProjectInfo>,
    sortOption: SortOption,
    gridState: LazyListState,
    onSelectionChange: (ProjectInfo) -> Unit,
    selectionMode: Boolean,
    thumbCache: BitmapLruCache<ProjectInfo>?,
    thumbMaker: SceneThumbnailMaker?,
) {
    val sorted = items.sortedFor(sortOption)
    LazyColumn(Modifier.fillMaxWidth(), state = gridState) {
        items(sorted, key = { it.id }) { project ->
            ProjectItem(
                project, selected = project in selection, enabled = selectionMode,
                onClick = { onSelectionChange(project) },
                cache = thumbCache, maker = thumbMaker
            )
        }
    }
}
