package com.prinovo.maineditor.pririno.ui

import scene.element.SceneElementRef
import app.timeline3.HighlightTimelineController

/**
 * State of the preset preview screen.
 *
 * @property presetsData available presets.
 * @property appliedPreset last applied preset.
 * @property selectedPresets currently selected presets.
 * @property previewTimelineRowState highlight timeline row state.
 * @property isRenamingPreset preset being renamed, null if none.
 * @property isDeletingPresets presets marked for deletion, null if not deleting.
 */
data class PririNoUiState(
    val presetsData: List<SceneElementRef>,
    val appliedPreset: SceneElementRef? = null,
    val selectedPresets: List<SceneElementRef> = emptyList(),
    val previewTimelineRowState: HighlightTimelineController,
    val isRenamingPreset: SceneElementRef? = null,
    val isDeletingPresets: List<SceneElementRef>? = null
)
