/*
 * Takes an import result and passes the imported preset ids to the view model for import, after
 * turning each id into a string and collecting them into a mutable list.
 */
package com.prinovo.maineditor.pririno.ui

import app.export4.ImportSummary

class IdsCallback(private val activity: PririNoActivity) : (String, ImportSummary) -> Unit {
    override fun invoke(id: String, summary: ImportSummary) {
        onIdsReceived(id, summary)
    }

    private fun onIdsReceived(presetId: String, summary: ImportSummary) {
        val ids = summary.importedPresetIds.map { it.toString() }
        activity.viewModel.importPresets(ids.toMutableList())
    }
}
