/*
 * Sealed hierarchy of PririNo actions: singleton objects for dismiss, retry and clear-selection,
 * and data classes that carry preset selection, export inputs or a link URI.
 */
package com.prinovo.maineditor.pririno.ui

import android.net.Uri
import app.bundle.ProjectExportInfo
import scene.element.SceneElementRef

sealed class PririNoAction {
    object Dismiss : PririNoAction()
    object Retry : PririNoAction()
    /**
     * selectedPresetId may be null, and showDeleteToast is false unless the caller sets it.
     */
    data class PresetSelection(val selectedPresetId: String?, val showDeleteToast: Boolean = false) : PririNoAction()
    object ClearSelection : PririNoAction()
    data class ExportRequest(val selectedPresets: List<SceneElementRef>, val exportSnapshots: List<ProjectExportInfo>) : PririNoAction()
    data class OpenLink(val linkUri: Uri) : PririNoAction()
}
