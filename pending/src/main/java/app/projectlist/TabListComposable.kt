/*
 * Wraps one call to ProjectListView in an object that implements a no-argument composable function
 * type, so the call can be passed wherever a `@Composable () -> Unit` is expected. The constructor
 * captures twenty-one values: the loaded list state, selection, filter, lists, thumbnail cache and
 * maker, and the event callbacks. invoke is the only member, and it forwards all of them. Every
 * field is a val, so each invocation sees the same captured values.
 */
package app.projectlist

import pager.AudioMath
import app.button.SortOption
import app.thumbnails.FilterType
import app.thumbnails.SelectionState
import com.prinovo.app.motion.activities.main.maintabs.ProjectListState
import com.prinovo.app.motion.project.ProjectInfo
import com.prinovo.app.motion.scene.BitmapLruCache
import com.prinovo.app.motion.scene.SceneThumbnailMaker
import androidx.compose.runtime.Composable

/**
 * Holds every argument of one ProjectListView call, so invoke can repeat exactly that call later
 * in a recomposition.
 */
private class TabListComposable(
 private val listState: ProjectListState.ProjectListLoaded,
 private val selection: SelectionState,
 private val audio: AudioMath,
 private val projects: List<ProjectInfo>,
 private val filter: FilterType,
 private val enabled: Boolean,
 private val summaries: List<ProjectInfo.ProjectSummary>,
    private val onFilterSelected: (FilterType) -> Unit,
    private val onSortSelected: (SortOption) -> Unit,
    private val onRefresh: () -> Unit,
    private val onProjectSelected: (ProjectInfo) -> Unit,
    private val onSummaryAction1: (ProjectInfo.ProjectSummary) -> Unit,
    private val onSummaryAction2: (ProjectInfo.ProjectSummary) -> Unit,
    private val onSummaryAction3: (ProjectInfo.ProjectSummary) -> Unit,
    private val onSummaryAction4: (ProjectInfo.ProjectSummary) -> Unit,
    private val onSummaryAction5: (ProjectInfo.ProjectSummary) -> Unit,
    private val onEntryAction1: (ProjectInfo.ProjectSummary) -> Unit,
    private val onEntryAction2: (ProjectInfo.ProjectSummary) -> Unit,
    private val onEntryAction3: (ProjectInfo.ProjectSummary) -> Unit,
 private val thumbnailCache: BitmapLruCache<ProjectInfo>,
 private val thumbnailMaker: SceneThumbnailMaker) : @Composable () -> Unit {
  /**
   * Arguments go by position in declaration order, so the eight ProjectSummary callbacks share one
   * type: swapping any two would still compile but would route events to the wrong handler.
   */
  @Composable
 override fun invoke() { return ProjectListView(listState, selection, audio, projects, filter, enabled, summaries, onFilterSelected, onSortSelected, onRefresh, onProjectSelected, onSummaryAction1, onSummaryAction2, onSummaryAction3, onSummaryAction4, onSummaryAction5, onEntryAction1, onEntryAction2, onEntryAction3, thumbnailCache, thumbnailMaker) }
 }
