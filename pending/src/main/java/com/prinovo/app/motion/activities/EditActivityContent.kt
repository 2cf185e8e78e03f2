/*
 * Composes the edit screen. It observes the view model's panel state and, when asked, copies panel
 * visibility onto the view-based panel container. It then renders EditBottomSheet with the view
 * model's callbacks and a remembered sheet state whose value changes pass through
 * onSheetValueChange. Scene events are bound to a handler that shares the same coroutine scope and
 * sheet state, and a loading screen is drawn only while backup sync is in progress.
 */
package com.prinovo.app.motion.activities

import android.view.View
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.timeline2.EditBottomSheet
import events.bind
import app.storage2.LoadingScreen
import app.motion.ui.PanelState
import literals.SyncState

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun EditActivity.content(updatePanelVisibility: Boolean) {
    // observeAsState gives null until the LiveData emits, so panelState can be null and the
    // visibility block below is then skipped.
    val panelStateHolder = viewModel.uiState.observeAsState()
    val panelState = panelStateHolder.value

    // Make sure popup state is rendered to xml visibility of popup element
    if (updatePanelVisibility && panelState is PanelState.Open) {
        with(binding.rightPanel) {
            if (panelState.visible)
                // INVISIBLE, not GONE, is used for the hidden case, so the container keeps its
                // layout space.
                panelContainer?.visibility = View.VISIBLE
            else
                panelContainer?.visibility = View.INVISIBLE
        }
    }


    val coroutineScope = rememberCoroutineScope()

    // remember keeps one sheet state across recompositions, so the sheet's position survives them.
    val sheetState = remember {
        ModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            confirmValueChange = { newValue -> onSheetValueChange(coroutineScope, newValue) },
            isSkipHalfExpanded = true
        )
    }

    EditBottomSheet(
        panelState, editorState(),
        viewModel::onItemSelected, viewModel::onItemLongPressed, viewModel::onTabSelected,
        viewModel::onFilterChanged, viewModel::onSearchQueryChanged, viewModel::onDismissRequest,
        typeFilters, mediaList, cache, thumbnailMaker, sheetState)

    bind(viewModel, EditActivitySceneEventHandler(this@content, coroutineScope, sheetState))

    val syncStateHolder = backupViewModel.uiState.observeAsState()

    // Only InProgress shows LoadingScreen; null and every other state compose nothing here.
    when (val syncState = syncStateHolder.value) {
        is SyncState.InProgress -> {
            LoadingScreen(
                syncState.operation, syncState.progress,
                BackupProgressHandler(this@content)
            )
        }
        else -> null
    }

    bind(backupViewModel, BackupResultHandler(this@content))
}
