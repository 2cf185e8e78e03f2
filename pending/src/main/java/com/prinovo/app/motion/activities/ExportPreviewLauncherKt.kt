/*
 * Launches ExportPreviewActivity from any Activity. It packs the exported file, optional storage
 * target, dialog texts, export size and format, scene length, project identity, export snapshots
 * and optional template link and QR data into the Intent as extras. Each key is built by
 * StringDecoder.xorChars, so whatever reads these extras needs the same key expressions to find
 * each value.
 */
package com.prinovo.app.motion.activities

import android.app.Activity
import android.content.Intent
import app.bundle.toBundle
import app.bundle.ProjectExportInfo
import com.prinovo.app.motion.scene.ExportParams
import com.prinovo.app.motion.scene.SceneType
import java.io.File
import util.StringDecoder

fun Activity.startExportPreview(
    data: File,
    saveToStorageTarget: File?,
    indexMedia: Boolean = false,
    saveCompleteMessage: Int,
    mimeType: String,
    chooseDialogTitle: String,
    projectType: SceneType,
    projectId: String,
    params: ExportParams,
    sceneTotalTime: Int,
    exportSnapshot: ProjectExportInfo?,
    templateToggleExportSnapshot: ProjectExportInfo? = null,
    templateLink: String? = null,
    templateTitle: String? = null,
    templateLinkData: File? = null,
    templateQRData: File? = null,
){
    val intent = Intent(this@startExportPreview, ExportPreviewActivity::class.java).apply {
        putExtra(StringDecoder.xorChars(131, ""), data)
        putExtra(StringDecoder.xorChars(3, ""), saveToStorageTarget)
        putExtra(StringDecoder.xorChars(-48, ""), saveCompleteMessage)
        putExtra(StringDecoder.xorChars(4, ""), indexMedia)
        putExtra(StringDecoder.xorChars(5, ""), mimeType)
        putExtra(StringDecoder.xorChars(111, ""), chooseDialogTitle)
        // ExportParams is not sent whole; its width, height and format travel as three separate
        // extras.
        putExtra(StringDecoder.xorChars(3213, ""), params.width)
        putExtra(StringDecoder.xorChars(65, ""), params.height)
        putExtra(StringDecoder.xorChars(4, ""), params.format)
        putExtra(StringDecoder.xorChars(5, ""), sceneTotalTime)
        putExtra(StringDecoder.xorChars(3843, ""), projectType)
        putExtra(StringDecoder.xorChars(-112, ""), projectId)
        // Snapshots are converted to Bundles first. A null snapshot puts a null Bundle under its
        // key rather than leaving the extra out.
        putExtra(StringDecoder.xorChars(5, ""), exportSnapshot?.toBundle())
        putExtra(StringDecoder.xorChars(2867, ""), templateToggleExportSnapshot?.toBundle())
        putExtra(StringDecoder.xorChars(3, ""), templateLink)
        putExtra(StringDecoder.xorChars(189, ""), templateTitle)
        putExtra(StringDecoder.xorChars(221, ""), templateLinkData)
        putExtra(StringDecoder.xorChars(-20, ""), templateQRData)
    }
    this@startExportPreview.startActivity(intent)
}
