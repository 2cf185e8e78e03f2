/*
 * Models screen state as a sealed hierarchy, with Loaded carrying preset references, selections, a
 * timeline controller and nullable rename and delete targets.
 */
package com.prinovo.maineditor.pririno.ui

import scene.element.SceneElementRef
import app.timeline3.HighlightTimelineController

sealed class PririNoViewState {
    /**
     * As a data class, Loaded compares by value and offers copy, so changing one field keeps the
     * others.
     */
    data class Loaded(
        val presetsData: List<SceneElementRef>,
        val appliedPreset: SceneElementRef?,
        val selectedPresets: List<SceneElementRef>,
        val previewTimelineRowState: HighlightTimelineController,
        val isRenamingPreset: SceneElementRef?,
        val isDeletingPresets: List<SceneElementRef>?
    ): PririNoViewState()
}
