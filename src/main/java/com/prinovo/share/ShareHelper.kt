package com.prinovo.share

import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import app.export2.AdEvent
import app.export2.EventListener
import java.io.File

/** Shares files with other apps through the system's chooser; the files are handed over by the app's file provider. */
object ShareHelper {
    /** The authority of the app's file provider (see the manifest). */
    fun authority(activity: Activity) = activity.packageName + ".share"

    /** Writes [text] to a file named [filename] in the cache and shares it as [mimeType]. */
    fun shareStringAsFile(activity: Activity, text: String, mimeType: String, filename: String, chooserTitle: String, eventLogger: EventListener) {
        val file = activity.cacheDir.resolve("shared").resolve("t" + System.currentTimeMillis()).resolve(filename)
        file.parentFile?.mkdirs()
        file.writeText(text)
        shareFileDefault(activity, file, mimeType, chooserTitle, eventLogger)
    }

    /** Shares [file] as [mimeType] through the chooser. */
    fun shareFileDefault(activity: Activity, file: File, mimeType: String, chooserTitle: String, eventLogger: EventListener) {
        val uri = FileProvider.getUriForFile(activity, authority(activity), file)
        val send = Intent(Intent.ACTION_SEND)
            .setType(mimeType)
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        eventLogger.onEvent(AdEvent.ShareStarted(mimeType))
        activity.startActivity(Intent.createChooser(send, chooserTitle))
    }
}
