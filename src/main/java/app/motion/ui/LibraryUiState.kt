/*
 * Holds six read-only fields, and as a data class its copy, equals and hashCode cover all six.
 */
package app.motion.ui

import app.button.SortOption
import com.prinovo.app.motion.scene.SceneType

data class LibraryUiState(
    val addTemplateVisited: Boolean,
    val bottomSheetCollection: BottomSheetCollection?,
    val sceneType: SceneType,
    val sortOrder: SortOption,
    val areProjectsNew: Boolean,
    val popupMenuNewTagVisible: Boolean
)
