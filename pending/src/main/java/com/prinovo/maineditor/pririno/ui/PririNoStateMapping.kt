/*
 * Maps a PririNoUiState to PririNoState.Loaded, passing its six fields by position, so their order
 * must match.
 */
package com.prinovo.maineditor.pririno.ui

fun PririNoUiState.toPresetState() = PririNoState.Loaded(
    presetsData,
    appliedPreset,
    selectedPresets,
    previewTimelineRowState,
    isRenamingPreset,
    isDeletingPresets
)
