/*
 * Handles the result of probing an imported media file, and every result is logged first. An error
 * result shows a toast. A media-info result is cached and then checked for a supported video
 * stream, a minimum duration and a resolution limit from the settings. A clip that fails a check
 * gets an alert listing its codec and format details, and a clip that passes becomes a video layer
 * at the given track, lane and flags.
 */
package com.prinovo.app.motion.activities

import android.net.Uri
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.prinovo.app.motion.persist.PersistSettings as AppPrefs
import com.prinovo.app.motion.scene.MediaUriInfo
import com.prinovo.app.motion.scene.formatFPS
import com.prinovo.app.motion.scene.formatTimeMillis
import com.prinovo.app.motion.scene.updateCache
import app.logging2.TaggedLog
import media.probe.ErrorWithMessage
import media.probe.MediaInfo
import media.probe.SealedBase
import app.timeline2.LayerInserter

internal class MediaImportResultHandler(
    private val activity: EditActivity,
    private val uri: Uri,
    private val displayName: String,
    private val title: String,
    private val fileSize: Long,
    private val hasAudio: Boolean,
    private val track: Int,
    private val lane: Int,
    private val flags: Int
) : Function1<SealedBase, Unit> {
    override fun invoke(result: SealedBase) {
        TaggedLog.log(activity, ImportErrorMessage(result))
        if (result is ErrorWithMessage) {
            // A zero message resource means none was set, so a fallback string resource is shown
            // instead.
            Toast.makeText(activity, if (result.messageRes != 0) result.messageRes else 2132019022, Toast.LENGTH_SHORT).show()
        } else if (result is MediaInfo) {
            val video = result.videoStream
            // Duration is converted from microseconds to milliseconds, and a clip with no video
            // stream records a frame rate of -1.
            val info = MediaUriInfo(
                uri, displayName, title, result.mimeType, fileSize, null,
                result.width, result.height, (result.durationUs / 1000).toInt(),
                video?.frameRate ?: -1, result.rotation
            )
            // The cache is updated before validation, so rejected clips are cached as well.
            updateCache(info)

            // Reject clips without a usable video stream, too short, or above the allowed resolution.
            val errorRes: Int? = if (result.videoStream?.isSupported == true) {
                // Integer division truncates, so 15999 µs gives 15 ms and passes, while 14999 µs
                // gives 14 ms and is rejected.
                if (result.durationUs / 1000 < 15L) {
                    2132020314
                } else if (Math.max(result.width, result.height) <= AppPrefs.maxResWithVideo * 16 / 9) {
                    if (Math.min(result.width, result.height) <= AppPrefs.maxResWithVideo) null else 2132020313
                } else {
                    2132020313
                }
            } else {
                2132020269
            }

            if (errorRes != null) {
                AlertDialog.Builder(activity)
                    .setTitle(errorRes)
                    .setMessage(
                        activity.resources.getString(
                            2132020270,
                            title,
                            result.videoStream?.codecName,
                            result.audioStream?.codecName,
                            result.videoStream?.codecProfile ?: 0,
                            result.videoStream?.codecLevel ?: 0,
                            result.videoStream?.colorFormat ?: 0,
                            result.videoStream?.bitrate ?: 0,
                            formatFPS(result.videoStream?.frameRate ?: 0),
                            result.formatName,
                            formatTimeMillis((result.durationUs / 1000).toInt(), "")
                        )
                    )
                    .setPositiveButton(2132017417) { dialog, _ -> dialog.dismiss() }
                    .create()
                    .show()
                // Returning here keeps a rejected clip off the timeline.
                return
            }

            LayerInserter.addVideoLayer(activity, uri, result, fileSize, title, hasAudio, track, lane, flags)
        }
    }
}
