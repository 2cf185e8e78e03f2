/*
 * Picks the main screen's bottom sheet from the current ProjectListState and passes the same
 * actionSource and onDismiss to showBottomSheet in every branch that shows one. Closed wires a
 * Content overload to the three ranking callbacks, and Loading wires another to the loading flag
 * and the opt-out callbacks. Loaded shows the project list with a scene type filter kept locally,
 * and Hidden builds a PremadeContentViewModel for the premade content screen. Any other state
 * renders nothing. User actions leave only through the callback parameters.
 */
package com.prinovo.app.motion.activities.main

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.content.CardType
import app.content.LinkCard
import app.content.TypeFilter
import app.projectlist2.ProjectListSheetContent
import app.ranking.ui.Content
import app.ui.button.showBottomSheet
import premade.ui.PremadeContentScreen
import premade.ui.PremadeContentViewModel
import com.prinovo.app.motion.project.ProjectInfo
import com.prinovo.app.motion.scene.SceneType

@Composable
fun MainActivityContent(
    state: ProjectListState,
    premadeContentViewModelFactory: PremadeContentViewModel.AssistedFactory,
    actionSource:ModalBottomSheetState,
    onDismiss: () -> Unit,
    onPremadeItemSelected: (LinkCard) -> Unit,
    onPremadeClose: () -> Unit,
    onRankingAccept: () -> Unit,
    onRankingDecline: () -> Unit,
    onRankingDismiss: () -> Unit,
    onOptOutConfirm: () -> Unit,
    onOptOutDismiss: () -> Unit,
    onProjectSelected: (ProjectInfo.ProjectSummary) -> Unit
) {
    when (state) {
        is ProjectListState.Closed -> {
            showBottomSheet(actionSource, onDismiss) {
                Content(
                    onContinueClick = onRankingAccept,
                    onFirstLinkClick = onRankingDecline,
                    onSecondLinkClick = onRankingDismiss
                )
            }
        }

        is ProjectListState.Loading -> {
            showBottomSheet(actionSource, onDismiss) {
                Content(
                    isLoading = state.isLoading,
                    onExit = onOptOutConfirm,
                    onKeepTracking = onOptOutDismiss
                )
            }
        }

        is ProjectListState.Loaded -> {
            showBottomSheet(actionSource, onDismiss) {
                // Remembered inside the sheet content, so the filter resets to SCENE each time
                // this branch enters composition and survives only recompositions while it stays.
                var selectedType: SceneType by remember { mutableStateOf(SceneType.SCENE) }
                val onSceneTypeSelected = { sceneType: SceneType ->
                    selectedType = sceneType
                }
                // Dismisses before reporting the pick. The cast requires ProjectListSheetContent
                // to pass ProjectSummary values; any other ProjectInfo subtype throws
                // ClassCastException.
                val onProjectClicked = { info: ProjectInfo ->
                    onDismiss()
                    onProjectSelected(info as ProjectInfo.ProjectSummary)
                }

                ProjectListSheetContent(
                    projects = state.projectList,
                    type = selectedType,
                    sortOption = state.sortOption,
                    onTypeSelected = onSceneTypeSelected,
                    onProjectSelected = onProjectClicked,
                    onDismiss = onDismiss,
                    thumbnailCache = state.thumbnailCache,
                    thumbnailMaker = state.thumbnailMaker
                )
            }
        }

        is ProjectListState.Hidden -> {
            showBottomSheet(actionSource, onDismiss) {
                // Throws IllegalStateException when the composition provides no
                // ViewModelStoreOwner.
                val owner = LocalViewModelStoreOwner.current ?: error("")
                // get returns the owner's stored PremadeContentViewModel if one exists, so the
                // factory and its PRIMARY and SECONDARY filters only take effect when the first
                // instance is created.
                val viewModel = ViewModelProvider(
                    owner,
                    PremadeContentViewModel.createFactory(
                        premadeContentViewModelFactory,
                        listOf(TypeFilter(CardType.PRIMARY), TypeFilter(CardType.SECONDARY))
                    )
                ).get(PremadeContentViewModel::class.java)
                // Ties the view model to the current lifecycle while the sheet is shown
                val lifecycle = LocalLifecycleOwner.current.lifecycle
                // Keyed on both values, so observation restarts if either changes and is cancelled
                // when the sheet content leaves composition.
                LaunchedEffect(viewModel, lifecycle) {
                    viewModel.observeLifecycle(lifecycle)
                }

                // Link card and back clicks go straight to the caller's callbacks, and this
                // composable does not dismiss the sheet itself.
                PremadeContentScreen(
                    viewModel = viewModel,
                    onLinkCardClicked = onPremadeItemSelected,
                    onBackClicked = onPremadeClose
                )
            }
        }

        else -> {}
    }
}
