package app.motion.ui

import app.button.SortOption
import com.prinovo.app.motion.scene.SceneType

data class LibraryUiState(
    val isAddTemplateVisited: Boolean,
    val bottomSheetCollection: BottomSheetCollection?,
    val selectedSceneType: SceneType,
    val selectedSortOption: SortOption,
    val isPopupMenuNewTagVisible: Boolean,
    val isSavePresetNewTagVisible: Boolean
)
