/*
 * Chooses which bottom sheet to show in the timeline editor from the current panel state: a
 * project list, a template list, or a premade content browser. Each branch passes the same sheet
 * state and dismiss callback to showBottomSheet, and gives the sheet content the caller's lists,
 * thumbnail cache and thumbnail maker. The premade branch builds its own view model and ties it to
 * the current lifecycle.
 */
package app.timeline2

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.prinovo.app.motion.project.ProjectInfo
import com.prinovo.app.motion.scene.BitmapLruCache
import com.prinovo.app.motion.scene.SceneThumbnailMaker
import com.prinovo.app.motion.scene.SceneType
import app.content.CardType
import app.content.LinkCard
import app.content.TypeFilter
import app.ui.button.showBottomSheet
import app.motion.ui.PanelState
import premade.ui.PremadeContentScreen
import premade.ui.PremadeContentViewModel
import app.projectlist2.ProjectListSheetContent
import app.projectlist2.ShowTemplateList
import util.StringDecoder
import app.viewmodel.ViewModelStoreProvider

@Composable
internal fun EditBottomSheet(
    state: PanelState?,
    viewModelFactory: PremadeContentViewModel.AssistedFactory,
    onDismiss: () -> Unit,
    onSceneTypeChange: (SceneType) -> Unit,
    onProjectSelect: (String) -> Unit,
    onClose: () -> Unit,
    onCardClick: (LinkCard) -> Unit,
    onTemplateSelect: (ProjectInfo.ProjectSummary) -> Unit,
    projects: List<ProjectInfo.ProjectSummary>,
    templates: List<ProjectInfo.ProjectSummary>,
    thumbnailCache: BitmapLruCache<ProjectInfo>,
    thumbnailMaker: SceneThumbnailMaker,
    actionSource: ModalBottomSheetState
) {
    // A null state or any panel state not matched below falls through to the empty branch, so no
    // sheet is composed.
    when (state) {
        is PanelState.SceneSortState -> {
            showBottomSheet(actionSource, onDismiss) {
                // Picking a project reports only its id upward; the selected scene type and sort
                // option are read from the panel state.
                ProjectListSheetContent(
                    projects,
                    state.selectedSceneType,
                    state.selectedSortOption,
                    onSceneTypeChange,
                    { project -> onProjectSelect(project.id) },
                    onClose,
                    thumbnailCache,
                    thumbnailMaker)
            }
        }
        is PanelState.SortState -> {
            showBottomSheet(actionSource, onDismiss) {
                // The whole sort state is handed to the template list, unlike the project branch,
                // which passes its fields one by one.
                ShowTemplateList(state, templates, onTemplateSelect, onClose, thumbnailCache, thumbnailMaker)
            }
        }
        is PanelState.PremadeState -> {
            showBottomSheet(actionSource, onDismiss) {
                val type: CardType = state.premadeContentType
                // Every branch wraps the card type in a TypeFilter, and the factory receives a
                // list holding just that one filter.
                val filter = when (type) {
                    CardType.PRESET -> TypeFilter(CardType.PRESET)
                    CardType.ELEMENT -> TypeFilter(CardType.ELEMENT)
                    else -> TypeFilter(type)
                }
                val factory = PremadeContentViewModel.createFactory(viewModelFactory, listOf(filter))
                // This branch requires a view model store owner in the composition; without one it
                // throws.
                val owner = ViewModelStoreProvider.current
                    ?: throw IllegalStateException(StringDecoder.decode(-36, "").toString())
                // The factory is used only when the owner's store holds no instance under the key
                // yet; otherwise the stored instance is returned.
                val provider = ViewModelProvider(owner, factory)
                // One view model instance per content type
                val viewModel = provider.get(type.name, PremadeContentViewModel::class.java)
                val lifecycle = LocalLifecycleOwner.current.lifecycle
                // Keyed on both values, the effect restarts and calls observeLifecycle again
                // whenever the view model or lifecycle changes.
                LaunchedEffect(viewModel, lifecycle) {
                    viewModel.observeLifecycle(lifecycle)
                }
                PremadeContentScreen(viewModel, onCardClick, onClose)
            }
        }
        else -> {}
    }
}
