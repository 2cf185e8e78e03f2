package com.prinovo.share

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.export2.AdEvent
import app.export2.EventListener
import events.ShareEventLogType

/** Shares [text] through the system's chooser; [noAppMessage] shows when no app can take it. */
fun Activity.shareText(text: String, noAppMessage: String, eventLogger: EventListener, logType: ShareEventLogType) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    eventLogger.onEvent(AdEvent.ShareStarted("text/plain"))
    try {
        startActivity(Intent.createChooser(send, null))
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(this, noAppMessage, Toast.LENGTH_SHORT).show()
    }
}

/** Shares the content at [uri], of [mimeType], through the system's chooser titled [chooserTitle]. */
fun Activity.shareUriDefault(uri: Uri, mimeType: String, chooserTitle: String, eventLogger: EventListener, logType: ShareEventLogType) {
    val send = Intent(Intent.ACTION_SEND)
        .setType(mimeType)
        .putExtra(Intent.EXTRA_STREAM, uri)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    eventLogger.onEvent(AdEvent.ShareStarted(mimeType))
    startActivity(Intent.createChooser(send, chooserTitle))
}
