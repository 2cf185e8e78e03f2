package com.prinovo.app.motion.activities.main

import action.ActionSource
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
import app.ranking.ui.OptOutSheetContent
import app.ranking.ui.RankingOptInSheet
import sheet.showBottomSheet
import premade.PremadeContentScreen
import premade.ui.PremadeContentViewModel
import com.prinovo.app.motion.project.ProjectInfo
import com.prinovo.app.motion.scene.SceneType

@Composable
fun MainActivityContent(
    state: ProjectListState,
    premadeContentViewModelFactory: PremadeContentViewModel.AssistedFactory,
    actionSource:ActionSource,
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
            actionSource.showBottomSheet(onDismiss) {
                RankingOptInSheet(
                    onConfirm = onRankingAccept,
                    onDecline = onRankingDecline,
                    onDismiss = onRankingDismiss
                )
            }
        }

        is ProjectListState.Loading -> {
            actionSource.showBottomSheet(onDismiss) {
                OptOutSheetContent(
                    options = state.loading,
                    onConfirm = onOptOutConfirm,
                    onDismiss = onOptOutDismiss
                )
            }
        }

        is ProjectListState.Loaded -> {
            actionSource.showBottomSheet(onDismiss) {
                var selectedType: SceneType by remember { mutableStateOf(SceneType.SCENE) }
                val onSceneTypeSelected = { sceneType: SceneType ->
                    selectedType = sceneType
                }
                val onProjectClicked = { info: ProjectInfo ->
                    onDismiss()
                    onProjectSelected(info as ProjectInfo.ProjectSummary)
                }

                ProjectListSheetContent(
                    list = state.projectList,
                    sceneType = selectedType,
                    sorting = state.sortOption,
                    onSceneTypeSelected = onSceneTypeSelected,
                    onProjectSelected = onProjectClicked,
                    onShowHelp = onDismiss,
                    thumbnailCache = state.thumbnailCache,
                    thumbnailMaker = state.thumbnailMaker
                )
            }
        }

        is ProjectListState.Hidden -> {
            actionSource.showBottomSheet(onDismiss) {
                val owner = LocalViewModelStoreOwner.current ?: error("")
                val viewModel = ViewModelProvider(
                    owner,
                    PremadeContentViewModel.createFactory(
                        premadeContentViewModelFactory,
                        listOf(TypeFilter(CardType.PRIMARY), TypeFilter(CardType.SECONDARY))
                    )
                ).get(PremadeContentViewModel::class.java)
                // Ties the view model to the current lifecycle while the sheet is shown
                val lifecycle = LocalLifecycleOwner.current.lifecycle
                LaunchedEffect(viewModel, lifecycle) {
                    viewModel.observeLifecycle(lifecycle)
                }

                PremadeContentScreen(
                    viewModel = viewModel,
                    onCardClick = onPremadeItemSelected,
                    onCloseClick = onPremadeClose
                )
            }
        }

        else -> {}
    }
}
