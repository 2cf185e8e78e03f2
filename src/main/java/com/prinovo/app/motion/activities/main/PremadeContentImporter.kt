/*
 * Imports content from the given uri by wrapping it in an Intent and handing it to
 * DeepLinkHandler. The handler also gets the activity's event listener, account and scene catalog.
 * onResult is passed through unchanged to receive the import outcome.
 */
package com.prinovo.app.motion.activities.main

import android.content.Intent
import android.net.Uri
import app.export4.ImportSummary
import app.projectupload.DeepLinkHandler
import text.StringTable

internal class PremadeContentImporter(private val activity: MainActivity, private val uri: Uri, private val onResult: (String, ImportSummary) -> Unit) : () -> Unit {
    override fun invoke() {
        importContent()
    }

    private fun importContent() {
        val intent = Intent(StringTable.decode("", 153), uri)
        // A null from drawerController turns the preset flag off.
        DeepLinkHandler.handleImportIntent(
            activity,
            intent,
            true,
            activity.drawerController.invoke()?.presetSavePreviewApplyExportEnabled ?: false,
            activity.eventListener,
            activity.account,
            activity.sceneCatalog,
            onImportComplete = onResult
        )
    }

}
