package app.timeline2

import action.ActionSource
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
import modal.showBottomSheet
import app.motion.ui.PanelState
import premade.PremadeContentScreen
import premade.ui.PremadeContentViewModel
import app.projectlist2.ProjectListSheetContent
import sheet.ShowTemplateList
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
    actionSource: ActionSource
) {
    when (state) {
        is PanelState.SceneSortState -> {
            actionSource.showBottomSheet(onDismiss) {
                ProjectListSheetContent(
                    projects,
                    state.sceneType,
                    state.sortOption,
                    onSceneTypeChange,
                    { project -> onProjectSelect(project.id) },
                    onClose,
                    thumbnailCache,
                    thumbnailMaker)
            }
        }
        is PanelState.SortState -> {
            actionSource.showBottomSheet(onDismiss) {
                ShowTemplateList(state, templates, onTemplateSelect, onClose, thumbnailCache, thumbnailMaker)
            }
        }
        is PanelState.PremadeState -> {
            actionSource.showBottomSheet(onDismiss) {
                val type: CardType = state.premadeContentType
                val filter = when (type) {
                    CardType.PRESET -> TypeFilter(CardType.PRESET)
                    CardType.ELEMENT -> TypeFilter(CardType.ELEMENT)
                }
                val factory = PremadeContentViewModel.createFactory(viewModelFactory, listOf(filter))
                val owner = ViewModelStoreProvider.current
                    ?: throw IllegalStateException(StringDecoder.decode(-36, "").toString())
                val provider = ViewModelProvider(owner, factory)
                // One view model instance per content type
                val viewModel = provider.get(type.name, PremadeContentViewModel::class.java)
                val lifecycle = LocalLifecycleOwner.current.lifecycle
                LaunchedEffect(viewModel, lifecycle) {
                    viewModel.attachLifecycle(lifecycle)
                }
                PremadeContentScreen(viewModel, onCardClick, onClose)
            }
        }
        else -> {}
    }
}
