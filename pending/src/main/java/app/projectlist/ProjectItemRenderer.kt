/*
 * Renders one project-list entry by branching on the runtime type of a nullable ProjectInfo.
 * Summaries and folders each go to ProjectItemSelected.ProjectItem with callbacks bound to that
 * item, the shared thumbnail cache and maker, and the entry's sync status taken from the loaded
 * list state. Each callback is wrapped in remember, keyed on its handler and the item, so the same
 * lambda is reused across recompositions until either key changes.
 */
package app.projectlist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.button.ProjectItemSelected
import app.thumbnails.SelectionState
import com.prinovo.app.motion.activities.main.maintabs.ProjectListState
import com.prinovo.app.motion.project.ProjectInfo
import com.prinovo.app.motion.scene.BitmapLruCache
import com.prinovo.app.motion.scene.SceneThumbnailMaker
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp

/**
 * Renders a single entry of the project list, either a project or a folder.
 */
internal class ProjectItemRenderer(
    private val info: ProjectInfo?,
    private val onEntryOpen: (ProjectInfo.ProjectSummary) -> Unit,
    // Changed flags of the enclosing composition
    private val flags: Int,
    private val onEntryRename: (ProjectInfo.ProjectSummary) -> Unit,
    private val onEntryDelete: (ProjectInfo.ProjectSummary) -> Unit,
    private val onEntryShare: ((ProjectInfo.ProjectSummary) -> Unit)?,
    private val onEntryMore: (ProjectInfo.ProjectSummary) -> Unit,
    private val thumbnailCache: BitmapLruCache<ProjectInfo>,
    private val thumbnailMaker: SceneThumbnailMaker,
    private val listState: ProjectListState.ProjectListLoaded,
    private val onFolderOpen: (ProjectInfo.ProjectFolder) -> Unit,
    private val onFolderRename: (ProjectInfo.ProjectFolder) -> Unit,
    private val onFolderMore: (ProjectInfo.ProjectFolder) -> Unit,
    private val scale: State<Dp>,
    private val selection: SelectionState.ItemListHolder
) {
    /**
     * Must run inside a composition; the given scope is passed to qu() to supply each item's
     * maxWidth.
     */
    @Composable
    fun render(scope: BoxWithConstraintsScope) {
        val item = info
        when (item) {
            is ProjectInfo.ProjectSummary -> {
                // onShared is null when no share handler was supplied, so the share action is
                // omitted rather than bound; syncStatus is null when the map has no entry for
                // item.id.
                ProjectItemSelected.ProjectItem(
                    info = item,
                    scale = scaleOf(scale),
                    maxWidth = scope.qu(),
                    selectionState = selection::toggleLocked,
                    onClick = remember(onEntryOpen, item) { { onEntryOpen(item) } },
                    onRename = remember(onEntryRename, item) { { onEntryRename(item) } },
                    onDelete = remember(onEntryDelete, item) { { onEntryDelete(item) } },
                    onShared = onEntryShare?.let { share -> remember(share, item) { { share(item) } } },
                    onMore = remember(onEntryMore, item) { { onEntryMore(item) } },
                    thumbnailCache = thumbnailCache,
                    thumbnailMaker = thumbnailMaker,
                    syncStatus = listState.syncStatusMap[item.id]
                )
            }
            is ProjectInfo.ProjectFolder -> {
                // Calling remember before takeIf keeps the number and order of remembered slots
                // the same when the folder's sync state changes between passes; takeIf then passes
                // null unless isProjectSynced(item.id) is true.
                ProjectItemSelected.ProjectItem(
                    info = item,
                    scale = scaleOf(scale),
                    maxWidth = scope.qu(),
                    selectionState = selection::toggleLocked,
                    onFolderClick = remember(onFolderOpen, item) { { onFolderOpen(item) } },
                    // Remembered on every pass, only offered for synced folders
                    onFolderRename = remember(onFolderRename, item) { { onFolderRename(item) } }
                        .takeIf { listState.isProjectSynced(item.id) },
                    onFolderMore = remember(onFolderMore, item) { { onFolderMore(item) } },
                    thumbnailCache = thumbnailCache,
                    thumbnailMaker = thumbnailMaker,
                    syncStatus = listState.syncStatusMap[item.id]
                )
            }
            // A null entry, or any other ProjectInfo subtype, renders nothing.
            null -> {}
            else -> {}
        }
    }
}
