/*
 * Shows a bottom sheet of template project summaries under a header row whose action calls
 * onCreate, or an empty-state view when the list is empty. A tapped item reaches onApply only if
 * it is a ProjectSummary. Sort order comes from the caller's panel sort state, and thumbnails use
 * the optional cache and maker.
 */
package app.projectlist2


import app.paywall2.colorSand
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.button.ProjectItemList
import app.thumbnails.ProjectType
import app.thumbnails.rememberSecondState
import app.ui.button.BottomSheetHandle
import app.ui.dropdown.ProjectTypeRow
import com.prinovo.app.motion.project.ProjectInfo
import com.prinovo.app.motion.scene.BitmapLruCache
import com.prinovo.app.motion.scene.SceneThumbnailMaker
import app.motion.ui.PanelState
import app.ui.dropdown.EmptyState

@Composable
fun ShowTemplateList(
    tState: PanelState.SortState,
    templates: List<ProjectInfo.ProjectSummary>,
    onApply: (ProjectInfo.ProjectSummary) -> Unit,
    onCreate: () -> Unit,
    thumbCache: BitmapLruCache<ProjectInfo>? = null,
    thumbMaker: SceneThumbnailMaker? = null
) {
    // Remembered per composition; passed to the list as its tState, and its item field supplies
    // the grid's scroll state.
    val selection = rememberSecondState()

    // The sheet takes 98% of the available height and the full width.
    Column(
        modifier = Modifier
            .fillMaxHeight(0.98f)
            .fillMaxWidth()
            .background(colorSand)
    ) {
        BottomSheetHandle()
        Spacer(Modifier.height(44.dp))
        // The header row is built for the Template type and gets onCreate unchanged.
        ProjectTypeRow(
            ProjectType.Template,
            onCreate,
        )
        Spacer(Modifier.height(16.dp))
        when {
            // An empty template list shows EmptyState in place of an empty grid.
            templates.isEmpty() -> {
                EmptyState(
                    ProjectType.Template
                )
            }
            else -> {
                // The sort option comes from the caller's tState, not from the local selection
                // state; selection mode is off and nothing starts selected.
                ProjectItemList(
                    tState = selection,
                    items = templates,
                    isTemplate = false,
                    selection = emptyList(),
                    sortOption = tState.selectedSortOption,
                    gridState = selection.item,
                    // Only template summaries are passed on to onApply
                    onSelectionChange = remember(onApply) {
                        { info: ProjectInfo ->
                            val item = when (info) {
                                is ProjectInfo.ProjectSummary-> info
                                else -> null
                            }
                            // Any other ProjectInfo is ignored; remember is keyed on onApply so a
                            // new callback rebuilds this lambda.
                            if (item != null) onApply(item)
                        }
                    },
                    selectionMode = false,
                    thumbCache = thumbCache,
                    thumbMaker = thumbMaker
                )
            }
        }
    }
}
