/*
 * Draws the main tab's project list in Compose, reading state from the fragment's list and cloud
 * view models. Once the list state is loaded, it sorts the collected projects by the chosen option
 * and appends them after the fragment's projects that are neither templates nor presets. It then
 * passes everything to ProjectListContent, with callbacks that route back to the fragment and one
 * shared selection state. The cloud progress screen and the cloud backup host are composed
 * whatever the list state is.
 */
package com.prinovo.app.motion.activities.main.maintabs

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import app.ui2.BackPressHandler
import backup.CloudBackupHost
import cloud.CloudState
import com.prinovo.app.motion.project.ProjectInfo
import com.prinovo.app.motion.scene.SceneType
import host.ProjectListView
import kotlinx.coroutines.flow.Flow
import progress.LoadingScreenContent
import projectlist.ProjectListContent
import selection.rememberSelectionState
import app.button.SortOption

internal class ProjectListComposable(
    private val fragment: MainTabProjectListFragment,
    private val projectsFlow: Flow<List<ProjectInfo.ProjectSummary>>
) {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke() {
        // A Unit key runs this once, when the composable enters composition, not on each
        // recomposition.
        LaunchedEffect(Unit) { fragment.listViewModel.refresh() }

        val selection = rememberSelectionState()
        val pagerState = rememberPagerState()

        // Until the flow emits, this is empty, so the first loaded frame sorts an empty list.
        val projects: List<ProjectInfo.ProjectSummary> by projectsFlow.collectAsState(initial = emptyList())

        val pc = fragment.projectList

        // Keyed on the list, so a new list cancels the running call and starts
        // viewCreatedCoroutine again.
        LaunchedEffect(pc) {
            fragment.viewCreatedCoroutine()
        }

        val vm = fragment.listViewModel

        // With no initial value, this stays null until the LiveData has one, and nothing is drawn
        // for the list until then.
        val lceState = vm.state.observeAsState().value

        if (lceState is ProjectListState.ProjectListLoaded) {
            // The when is used as a value, so it must cover every SortOption, and a new option
            // needs its own comparator branch here.
            val isOwnSelected = when (lceState.selectedSortOption) {
                SortOption.TITLE -> projects.sortedWith(ProjectTitleComparator())
                SortOption.LAST_MODIFIED -> projects.sortedWith(ProjectLastModifiedComparator())
            }

            // Own projects (no templates or presets) come before the sorted list
            val projectList =
                fragment.projectList.filter { !it.isTemplate && it.type != SceneType.PRESET } + isOwnSelected
            val activityProjects = fragment.activityProjects
            val currentPage = fragment.currentPage
            // Changes are allowed only while the fragment has at least one activity project.
            val canBeChanged = fragment.activityProjects.isNotEmpty()
            val cloudViewModel = fragment.cloudViewModel
            val cache = fragment.thumbnailCache
            val maker = (fragment.activity as ProjectListView).thumbnailMaker
            // Every callback gets the same selection state, so menu actions apply to whatever is
            // currently selected. Upload is passed as null when the cloud is unavailable.
            ProjectListContent(
                lceState,
                selection,
                pagerState,
                projectList,
                currentPage,
                canBeChanged,
                activityProjects,
                { fragment.onProjectClick(selection) },
                { fragment.onProjectLongClick(selection) },
                { cloudViewModel.retry() },
                { fragment.onProjectMenu(selection) },
                { fragment.onShareProject(selection) },
                { fragment.onDuplicateProject(selection) },
                { fragment.onRenameProject(selection) },
                { fragment.onDeleteProject(selection) },
                if (lceState.isCloudAvailable) { { fragment.onUploadProject(selection) } } else null,
                { fragment.onDownloadProject(selection) },
                { fragment.onSelectAll(selection) },
                { fragment.onClearSelection(selection) },
                cache,
                maker
            )

            // Scrolls the pager again each time the fragment's current page changes.
            LaunchedEffect(fragment.currentPage) {
                fragment.scrollToCurrentPage(pagerState)
            }

            // The handler is active only while a selection exists, so in that case Back clears the
            // selection.
            app.ui2.BackPressHandler({ selection.isActive }) {
                selection.clear()
            }
        }

        val cloudHandler = fragment.cloudViewModel
        val cloudState = cloudHandler.state.observeAsState().value

        // Shown only while a cloud operation reports progress, independent of the list state.
        if (cloudState is CloudState.InProgress) {
            LoadingScreenContent(
                cloudState.operation,
                cloudState.progress,
                { fragment.activity }
            )
        }

        CloudBackupHost(fragment.cloudViewModel) {
            fragment.onCloudBackupDone()
        }
    }
}
