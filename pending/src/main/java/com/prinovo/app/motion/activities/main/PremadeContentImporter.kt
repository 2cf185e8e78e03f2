package com.prinovo.app.motion.activities.main

import android.content.Intent
import android.net.Uri
import app.export4.ImportSummary
import app.projectupload.handleImportIntent
import text.StringTable

internal class PremadeContentImporter(private val activity: MainActivity, private val uri: Uri, private val onResult: (String, ImportSummary?) -> Unit) : () -> Unit {
    override fun invoke() {
        importContent()
    }

    private fun importContent() {
        val intent = Intent(StringTable.decode("", 153), uri)
        activity.handleImportIntent(
            intent,
            true,
            activity.resolveMediaStore().invoke()?.isPresetSavePreviewApplyExportEnabled() ?: false,
            activity.analytics,
            activity.licenseManager,
            activity.adController,
            callback = onResult
        )
    }

}
