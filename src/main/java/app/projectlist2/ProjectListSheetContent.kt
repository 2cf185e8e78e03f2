/*
 * Builds the content of a project-picker bottom sheet: a handle, a type header, scene-type
 * buttons, and then either an empty state or the project list for the selected SceneType. Both the
 * SCENE and ELEMENT lists sit stacked in one Box, and AnimatedVisibility slides the matching one
 * in and the other out when type changes. Each list filters projects by its own type and takes its
 * own grid state from avariants.items. Choosing a project goes to onProjectSelected, and the
 * optional thumbnail cache and maker are passed through to both lists.
 */
package app.projectlist2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.button.ProjectItemList
import app.button.SceneTypeButtonsRow
import app.button.SortOption
import app.paywall2.colorSand
import app.thumbnails.rememberFirstState
import app.thumbnails.toTemplateKind
import app.ui.dropdown.EmptyState
import app.ui.button.BottomSheetHandle
import com.prinovo.app.motion.project.ProjectInfo
import com.prinovo.app.motion.scene.BitmapLruCache
import com.prinovo.app.motion.scene.SceneThumbnailMaker
import com.prinovo.app.motion.scene.SceneType

@Composable
fun ProjectListSheetContent(
    projects: List<ProjectInfo>,
    type: SceneType,
    sortOption: SortOption,
    onTypeSelected: (SceneType) -> Unit,
    onProjectSelected: (ProjectInfo) -> Unit,
    onDismiss: () -> Unit,
    thumbnailCache: BitmapLruCache<ProjectInfo>? = null,
    thumbnailMaker: SceneThumbnailMaker? = null,
) {
    // The density is read here because the dp offset below must be turned into whole pixels, and
    // the remember block does that conversion only on first composition.
    val density = LocalDensity.current
    // Pixel offset used by the horizontal slide animations of the two project lists
    val slideOffset = remember { mutableStateOf(with(density) { 16.dp.roundToPx() }) }
    val avariants = rememberFirstState()

    // The sheet fills 98% of the height it is given, on the sand background.
    Column(
        modifier = Modifier
            .fillMaxHeight(0.98f)
            .fillMaxWidth()
            .background(colorSand)
    ) {
        BottomSheetHandle()

        Spacer(Modifier.height(44.dp))

        app.ui.dropdown.ProjectTypeRow(type.toTemplateKind(), onDismiss)

        Spacer(Modifier.height(32.dp))

        SceneTypeButtonsRow(
            type = type,
            enabled = true,
            onTypeSelected = onTypeSelected,
        )

        Spacer(Modifier.height(16.dp))

        // Only the selected type is checked: if every project is an ELEMENT and type is SCENE,
        // EmptyState replaces both lists and no slide runs.
        if (projects.none { it.type == type }) {
            EmptyState(type.toTemplateKind())
        } else {
            Box {
                // For a 1000 px wide list and a 40 px slideOffset, the SCENE list enters from x =
                // -960 and exits there, so it slides from the left but stops short of a full
                // width. The ELEMENT list below mirrors this from the right.
                androidx.compose.animation.AnimatedVisibility(
                    visible = type == SceneType.SCENE,
                    enter = slideInHorizontally(initialOffsetX = { -it + slideOffset.value }),
                    exit = slideOutHorizontally(targetOffsetX = { -it + slideOffset.value }),
                ) {
                    // The filter runs again each time this content recomposes.
                    val projs = projects.filter { it.type == SceneType.SCENE }
                    // Selection stays empty and selectionMode is false, so the list is used only
                    // to pick a project, not to select several.
                    ProjectItemList(
                        tState = avariants,
                        items = projs,
                        isTemplate = false,
                        selection = emptyList(),
                        sortOption = sortOption,
                        gridState = avariants.items[0],
                        onSelectionChange = onProjectSelected,
                        selectionMode = false,
                        thumbCache = thumbnailCache,
                        thumbMaker = thumbnailMaker,
                    )
                }

                androidx.compose.animation.AnimatedVisibility(
                    visible = type == SceneType.ELEMENT,
                    enter = slideInHorizontally(initialOffsetX = { it - slideOffset.value }),
                    exit = slideOutHorizontally(targetOffsetX = { it - slideOffset.value }),
                ) {
                    val projs = projects.filter { it.type == SceneType.ELEMENT }
                    // Index 1 is for ELEMENT and index 0 for SCENE, so the two lists never share a
                    // grid state.
                    ProjectItemList(
                        tState = avariants,
                        items = projs,
                        isTemplate = false,
                        selection = emptyList(),
                        sortOption = sortOption,
                        gridState = avariants.items[1],
                        onSelectionChange = onProjectSelected,
                        selectionMode = false,
                        thumbCache = thumbnailCache,
                        thumbMaker = thumbnailMaker,
                    )
                }
            }
        }
    }
}
