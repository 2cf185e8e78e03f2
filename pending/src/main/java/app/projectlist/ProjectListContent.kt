/*
 * Renders one page of a paged project list as a Compose composable called with a page index. The
 * index picks a filter type, and the projects are split into those matching it and the rest.
 * Matching projects go, together with the loaded list state, selection holder, thumbnail cache and
 * callbacks, to ProjectItemList. All inputs are fixed by the constructor, so each call varies only
 * the page, while sort option and storage figures are read from the state on every call.
 */
package app.projectlist

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.EmptyStateContent
import app.button.ProjectItemList
import app.button.ProjectRow
import app.button.SortOption
import app.storage2.storageBanner
import app.thumbnails.FilterType
import app.thumbnails.SelectionState
import app.thumbnails.toTemplateKind
import app.ui.BaseActivity2
import com.prinovo.app.motion.activities.main.maintabs.ProjectListState
import com.prinovo.app.motion.project.ProjectInfo
import com.prinovo.app.motion.scene.BitmapLruCache
import com.prinovo.app.motion.scene.SceneThumbnailMaker

/**
 * Content of one project list page: the projects matching the page's filter type,
 * or an empty state when there are none.
 */
internal class ProjectListContent(
    private val projects: List<ProjectInfo>,
    private val state: ProjectListState.ProjectListLoaded,
    private val onStorageClick: () -> Unit,
    private val holder: SelectionState.ItemListHolder,
    private val showItemNames: Boolean,
    private val summaries: List<ProjectInfo.ProjectSummary>,
    private val onSortSelected: (SortOption) -> Unit,
    private val onProjectClick: (ProjectInfo) -> Unit,
    private val activity: MutableState<BaseActivity2>,
    private val onSummaryClick: (ProjectInfo.ProjectSummary) -> Unit,
    private val thumbnailCache: BitmapLruCache<ProjectInfo>,
    private val thumbnailMaker: SceneThumbnailMaker
) {
    @Composable
    operator fun invoke(page: Int) {
            // page must be a valid index into FilterType.values(), or the array lookup throws, so
            // page 0 maps to the first declared constant.
            val filterType = FilterType.values()[page]
            // partition yields both halves in one pass, and the non-matching half serves only to
            // tell the empty state whether other kinds of projects exist.
            val (filteredProjects, nonMatchingProjects) = projects.partition { 
                projectTypeOf(it) == filterType 
            }
            // Read once so the section title and the item list below use the same sort option.
            val sortOption = state.selectedSortOption

            Column {
                if (filteredProjects.isEmpty()) {
                    // Center the empty state vertically
                    Spacer(modifier = Modifier.weight(1.0f))
                    // hasOtherTypes is true when this page filtered everything out but the overall
                    // list is not empty, for example three projects of which none match this page.
                    EmptyStateContent(
                        filter = filterType,
                        hasOtherTypes = nonMatchingProjects.isNotEmpty()
                    )
                    Spacer(modifier = Modifier.weight(1.0f))
                } else {
                    // Storage bar is only shown on this tab, and only when there are projects.
                    if (filterType == FilterType.DEFAULT) {
                        // Usage figures and the upgrade flag come straight from the loaded state,
                        // and the upgrade callback is the constructor's onStorageClick.
                        storageBanner(
                            used = state.usedStorage,
                            total = state.totalStorage,
                            fillLevel = state.storageFillLevel,
                            modifier = Modifier.padding(horizontal = 16.dp),
                            showUpgradeCta = state.canUpgradeStorage,
                            onUpgrade = onStorageClick
                        )
                        Spacer(modifier = Modifier.height(24.dp))
                    }

                    val projectType = filterType.templateType().toTemplateKind()
                    // This when expression has no else branch, so a new SortOption value will not
                    // compile until it is given a title here.
                    val title = when (sortOption) {
                        SortOption.BY_DATE -> stringResource(2132020105)
                        SortOption.BY_NAME -> stringResource(2132020104)
                    }
                    // ProjectActionRef wraps the same selection holder that ProjectItemList
                    // receives below, so the header row and the list act on one selection state.
                    ProjectRow(
                        projectType = projectType,
                        title = title,
                        projectAction = ProjectActionRef(holder = holder)
                    )

                    Spacer(modifier = Modifier.height(12.dp))

                    // Items are looked up with the same page index as the filter type, so
                    // holder.items must be ordered to match FilterType.values().
                    val items = holder.items[page]

                    // Only the filtered projects are passed, while summaries and the sync status
                    // map are passed whole.
                    ProjectItemList(
                        holder = holder,
                        projects = filteredProjects,
                        showProjectNames = showItemNames,
                        projectSummaries = summaries,
                        sortOption = sortOption,
                        items = items,
                        onSortSelected = onSortSelected,
                        onProjectClick = onProjectClick,
                        activity = activity,
                        onSummaryClick = onSummaryClick,
                        thumbnailCache = thumbnailCache,
                        thumbnailMaker = thumbnailMaker,
                        syncStatusMap = state.syncStatusMap
                    )
                }
            }
        }
}
