/*
 * Renders a project list with per-row date headers, a spinner shown while the list scrolls, a sort
 * menu placed over the scrolled rows, and an upload progress dialog. Row rendering goes to
 * ProjectListContent along with the headers, callbacks and thumbnail tools. One remembered
 * LazyListState is shared: its scroll flag drives the spinner and its layout info places the sort
 * menu.
 */
package app.projectlist

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.prinovo.app.motion.activities.main.maintabs.TemplateListState
import com.prinovo.app.motion.project.ProjectInfo
import com.prinovo.app.motion.scene.BitmapLruCache
import com.prinovo.app.motion.scene.SceneThumbnailMaker
import app.button.SortChoiceMenu
import app.button.SortOption
import app.button.UploadProgressDialog
import expand.ExpandedState
import imaging.ImageLoader
import indicator.LoadingIndicator
import app.paywall2.colorWhite
import app.content.LinkCard
import app.thumbnails.DateFormatter
import app.thumbnails.SelectionState

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ProjectList(
    state: TemplateListState.TemplateListLoaded,
    itemHolder: SelectionState.ItemHolder,
    projects: List<ProjectInfo.ProjectSummary>,
    showAll: Boolean,
    expanded: MutableState<ExpandedState>,
    isSelectable: Boolean = true,
    selectedProjects: List<ProjectInfo.ProjectSummary>,
    onSortChanged: (SortOption) -> Unit,
    onItemClick: (ProjectInfo.ProjectSummary) -> Unit = {},
    onItemLongClick: (ProjectInfo.ProjectSummary) -> Unit = {},
    onAddNewProject: () -> Unit = {},
    thumbnailCache: BitmapLruCache<ProjectInfo>,
    thumbnailMaker: SceneThumbnailMaker? = null,
    imageLoader: ImageLoader,
    onLinkClick: (LinkCard) -> Unit,
    onRefresh: () -> Unit
) {
    val listState = rememberLazyListState()
    // Wrapping derivedStateOf in remember means readers recompose only when the scrolling flag
    // flips, not on every scroll frame.
    val showIndicator = remember { derivedStateOf { listState.isScrollInProgress } }

    // A date header is shown only when sorting by date and the date differs from the previous item's
    val dateHeaders = projects.mapIndexed { index, project ->
        val currentDate = DateFormatter.formatEpochMillis(project.lastModified)
        // Other sort options give all nulls, so dateHeaders always matches projects in size and
        // index.
        if (state.selectedSortOption == SortOption.LAST_MODIFIED) {
            // The first item has no previous date, so it always gets a header; formatted dates A,
            // A, B give headers A, null, B.
            val previousDate = if (index > 0) DateFormatter.formatEpochMillis(projects[index - 1].lastModified) else null
            // Strings are compared after formatting, so different timestamps that format the same
            // share one header.
            if (currentDate != previousDate) currentDate else null
        } else null
    }

    // Box draws later children on top, so the spinner and sort menu overlay the list.
    Box {
        // Overscroll effect is disabled for the list
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            // Arguments are positional, so their order must match ProjectListContent's parameter
            // order.
            ProjectListContent(
                listState, itemHolder, projects, state, onAddNewProject, imageLoader, onLinkClick, onRefresh,
                selectedProjects, dateHeaders, showAll, onItemClick, expanded, isSelectable, onItemLongClick,
                thumbnailCache, thumbnailMaker
            )
        }
        if (showIndicator.value) {
            LoadingIndicator(colorWhite, Modifier.padding(top = 36.dp).size(25.dp))
        }
        if (itemHolder.isSortMenuVisible()) {
            val sortOption = state.selectedSortOption
            val density = LocalDensity.current
            // Places the menu below the first visible item after the header
            val firstItem = listState.layoutInfo.visibleItemsInfo.firstOrNull { it.index > 0 }
            // If no item past index 0 is visible, the offset falls back to 0; the pixel offset
            // becomes dp, e.g. 120 px at density 2 is 60.dp.
            val offset = with(density) { (firstItem?.offset ?: 0).toDp() }
            // Adds the same 36.dp used as the spinner's top padding, so 60.dp becomes 96.dp.
            SortChoiceMenu(sortOption, onSortChanged, offset + 36.dp)
        }
    }

    // Scaling by 0.01f maps 45 to 0.45f, so progress is read on a 0–100 scale.
    state.uploadProgress?.let { progress ->
        UploadProgressDialog(0.01f * progress.toInt())
    }
}
