/*
 * Opens the template import preview for a zip path and scene id through the activity's
 * templateImportLauncher, so the result comes back to that activity. A call does nothing once the
 * activity is destroyed.
 */
package com.prinovo.app.motion.activities

import android.content.Intent
import androidx.core.os.bundleOf
import com.prinovo.template.importpreview.ui.ImportPreviewState
import com.prinovo.template.importpreview.ui.TemplateImportPreviewActivity
import text.TextDecoder

internal class TemplateImportLauncher(
    private val activity: EditActivity,
    private val zipPath: String,
    private val sceneId: String
) : () -> Unit {

    override fun invoke(): Unit = invoke2()

    private fun invoke2() {
        if (activity.isDestroyed) return
        activity.templateImportLauncher.launch(
            Intent(activity, TemplateImportPreviewActivity::class.java).apply {
                // The extras carry the zip path, the scene id and ReadyState as the starting
                // preview state, each under a key produced by TextDecoder.
                putExtras(
                    bundleOf(
                        TextDecoder.decode("", 157) to zipPath,
                        TextDecoder.decode("", -103) to sceneId,
                        TextDecoder.decode("", 34) to ImportPreviewState.ReadyState
                    )
                )
            }
        )
    }
}
