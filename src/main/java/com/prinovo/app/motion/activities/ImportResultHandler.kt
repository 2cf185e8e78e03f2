/*
 * Handles the result of probing an imported media URI. The result is logged first. An error shows
 * a short toast, a successful probe caches the URI's metadata and then adds an audio layer for it,
 * and any other result type is ignored.
 */
package com.prinovo.app.motion.activities

import android.net.Uri
import android.widget.Toast
import app.logging2.TaggedLog
import app.timeline2.LayerInserter
import com.prinovo.app.motion.R
import com.prinovo.app.motion.scene.MediaUriInfo
import com.prinovo.app.motion.scene.updateCache
import media.probe.ErrorWithMessage
import media.probe.MediaInfo
import media.probe.SealedBase
import text.StringTable

internal class ImportResultHandler(private val activity: EditActivity, private val uri: Uri) : (SealedBase) -> Unit {
    override fun invoke(result: SealedBase) {
        TaggedLog.logDebugObject(activity) {
            val key = StringTable.key()
            StringTable.decode(if (key * 2 % key == 0) "" else StringTable.decode("", 103), 38) + result
        }
        when (result) {
            is ErrorWithMessage -> {
                // A messageRes of 0 means no specific message, so the generic invalid-file string
                // is shown instead.
                Toast.makeText(activity, if (result.messageRes != 0) result.messageRes else R.string.media_error_invalid_file, Toast.LENGTH_SHORT).show()
            }
            is MediaInfo -> {
                // Duration is integer-divided by 1000 before the Int conversion, so 12345 becomes
                // 12, with the remainder dropped.
                MediaUriInfo(uri,result.filename,result.title,result.mimeType,result.fileSize, duration = (result.duration / 1000).toInt()).updateCache()
                // The audio layer is inserted only after the cache entry for this URI has been
                // written.
                LayerInserter.addAudioLayer(activity, uri, result)
                return
            }
            else -> return
        }
    }
}
