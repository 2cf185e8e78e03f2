/*
 * Draws the loaded preset screen from one state snapshot. It creates one callback object per user
 * action, each wrapping the view model and, for applying presets, the activity, and hands them to
 * PririNoContent along with the state and selection. Below that, a rename dialog is shown only
 * while renamingPreset is set, and a delete dialog only while deletingPresets is set, so both may
 * appear together.
 */
package com.prinovo.maineditor.pririno.ui

import androidx.compose.runtime.Composable
import pririno.PririNoContent
import app.pririno.ui.PresetRenameDialog
import pririno.PresetsDeleteDialog
import app.thumbnails.SelectionState

internal class PresetContentComposable(
    private val viewModel: PririNoViewModel,
    private val state: PririNoState,
    private val itemHolder: SelectionState.ItemHolder,
    private val activity: PririNoActivity
){
    @Composable
    fun composeContent() {
        // The cast throws ClassCastException for any state other than Loaded.
        val loadedState = state as PririNoState.Loaded
        val onRetry = RetryAction(viewModel)
        val onRefresh = RefreshRef(viewModel)
        val onReloadPresets = ReloadRef(viewModel)
        // True once any preset is selected.
        val isPresetsSelected = loadedState.selectedPresets.isNotEmpty()
        val onDeletePresetsRequest = ItemRemoveRef(viewModel)
        val onPresetSelectionToggle = ItemSelectAction(viewModel)
        val applyPreset = ItemApplyLambda(viewModel, activity)
        val applyPresetToAll = ActivityApplyLambda(viewModel, activity)
        val selectAllPresets = PresetItemSelectRef(viewModel)
        val clearPresetsSelection = ItemRemoveAction(viewModel)
        val clearPresetsData = DismissRef(viewModel)

        PririNoContent(
            loadedState,
            itemHolder,
            onRetry,
            onRefresh,
            onReloadPresets,
            isPresetsSelected,
            loadedState.selectedPresets,
            onDeletePresetsRequest,
            onPresetSelectionToggle,
            applyPreset,
            applyPresetToAll,
            selectAllPresets,
            clearPresetsSelection,
            clearPresetsData
        )

        loadedState.renamingPreset?.let { preset ->
            PresetRenameDialog(
                preset.title,
                DismissAction(viewModel),
                TextChangeHandler(viewModel, preset)
            )
        }

        // The dialog's flag is true when every loaded preset is queued for deletion: 3 deleting
        // out of 3 loaded gives true, while 2 out of 3 gives false.
        loadedState.deletingPresets?.let { presets ->
            PresetsDeleteDialog(
                presets.map { it.title },
                presets.size == loadedState.presetsData.size,
                ClearRef(viewModel),
                ListApplyLambda(viewModel, presets)
            )
        }
    }
}
