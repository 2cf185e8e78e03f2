/*
 * Routes each UI action to one handler, chosen by the action's type. Preset selection, link
 * opening and the preset import dialog act directly on the activity, using fields from the action
 * and the activity's tracker and license manager. Clear-selection, retry and dismiss each launch a
 * coroutine in the given scope that works through the shared action source. Clear-selection also
 * uses the held selection.
 */
package com.prinovo.maineditor.pririno.ui

import actions.ActionSource
import app.projectupload.DeepLinkHandler
import app.thumbnails.SelectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UiEventHandler(private val activity: PririNoActivity, private val scope: CoroutineScope, private val selection: SelectionState.ItemHolder, private val source: ActionSource) : (PririNoAction) -> Unit {
    override fun invoke(action: PririNoAction) {
        handleEvent(action)
    }

    private fun handleEvent(action: PririNoAction) {
        // The first three branches run inline on the caller's thread, while the last three start
        // coroutines in the given scope instead of running their work inline.
        when (action) {
            is PririNoAction.PresetSelection -> PririNoActivity.openPresetLink(activity, action.presetId, action.showDeleteToast)
            is PririNoAction.ExportRequest -> DeepLinkHandler.showPresetImportDialog(
                activity,
                action.selectedPresets,
                activity.tracker,
                activity.licenseManager,
                action.exportSnapshots.toMutableList()
            )
            is PririNoAction.OpenLink -> PririNoActivity.openLink(activity, action.linkUri)
            is PririNoAction.ClearSelection -> scope.launch { SuspendPresetLoader(selection, source).invokeLoad(this) }
            is PririNoAction.Retry -> scope.launch { ReloadCoroutine(source).runSuspend(this) }
            is PririNoAction.Dismiss -> scope.launch { LoadPresetCoroutine(source).runSuspend(this) }
        }
    }
}
