/*
 * Handles a tap on a media item in the audio list by starting or stopping its preview playback.
 * Tapping the item the list adapter already marks as playing resets the preview. Otherwise the
 * item is marked, a MediaPlayer is built on a background task by PlayerFactory, and the task hands
 * the result to PreparedListener or a failure to CreateErrorHandler. The three nested classes hold
 * no state of their own and share the current URI and player only through EditActivity's static
 * accessors.
 */
package com.prinovo.app.motion.activities

import app.timeline2.AudioListAdapter
import android.content.DialogInterface
import android.media.MediaPlayer
import android.os.AsyncTask
import androidx.appcompat.app.AlertDialog
import com.prinovo.app.motion.R
import app.logging2.TaggedLog
import media.probe.MediaItem
import app.util2.AsyncTasks
import tasks.TypedFailureHandler
import text.StringTable
import util.StringDecoder

internal class MediaDropCallback(private val activity: EditActivity) : (MediaItem) -> Unit {

    override fun invoke(item: MediaItem) = onItemSelected(item)

    fun onItemSelected(item: MediaItem) {
        val adapter = EditActivity.screenBinding(activity).headerPanel.list.adapter
        if ((adapter as? AudioListAdapter)?.getPlayingUri() == item.uri) {
            EditActivity.resetPreview(activity)
            return
        }
        // A selection is ignored while EditActivity still reports a current playback URI;
        // PreparedListener clears it once a player starts.
        if (EditActivity.currentPlaybackUri(activity) != null) return
        val playingAdapter = EditActivity.screenBinding(activity).headerPanel.list.adapter
        (playingAdapter as? AudioListAdapter)?.setPlayingUri(item.uri)
        EditActivity.setCurrentUri(activity, item.uri)
        // The result and error handlers are attached after async() returns, so the task must not
        // have started yet; the check below enforces this.
        val task = AsyncTasks.async(block = PlayerFactory(activity, item))
            .setResultHandler(PreparedListener(activity, item))
        val errorHandler = CreateErrorHandler(activity)
        // A failure handler may only be attached while the task is still pending
        check(task.status == AsyncTask.Status.PENDING) { StringTable.decode("", 20) }
        task.setErrorHandler(TypedFailureHandler(task.errorHandler(), MediaPlayerCreateFailed::class, task, errorHandler))
    }

    class PlayerFactory(private val activity: EditActivity, private val item: MediaItem) : () -> MediaPlayer {
        /**
         * MediaPlayer.create returns null instead of throwing when it fails, so the null becomes a
         * MediaPlayerCreateFailed for CreateErrorHandler.
         */
        override fun invoke(): MediaPlayer = MediaPlayer.create(activity, item.uri) ?: throw MediaPlayerCreateFailed()
    }

    class PreparedListener(private val activity: EditActivity, private val item: MediaItem) : (MediaPlayer) -> Unit {
        override fun invoke(mp: MediaPlayer) = onPlayerPrepared(mp)

        fun onPlayerPrepared(mp: MediaPlayer) {
            // A player whose item no longer matches the current URI is released unused, so a late
            // result cannot replace another selection.
            if (EditActivity.currentPlaybackUri(activity) != item.uri) {
                mp.release()
            } else {
                // The previous player is stopped and released before the new one replaces it.
                EditActivity.currentPlayer(activity)?.stop()
                EditActivity.currentPlayer(activity)?.release()
                EditActivity.setCurrentPlayer(activity, mp)
                EditActivity.setCurrentUri(activity, null)
                mp.start()
            }
        }
    }

    class CreateErrorHandler(private val activity: EditActivity) : (MediaPlayerCreateFailed) -> Unit {
        override fun invoke(ex: MediaPlayerCreateFailed) = handle(ex)

        /**
         * Logs the failure, resets the preview so the list and URI state are cleared, then shows a
         * generic error dialog.
         */
        fun handle(ex: MediaPlayerCreateFailed) {
            TaggedLog.logError(activity, MessageProvider)
            EditActivity.resetPreview(activity)
            AlertDialog.Builder(activity).setMessage(R.string.general_error_message).setPositiveButton(StringDecoder.xorChars(6, ""), Companion::dismissSafely).show()
        }

        object MessageProvider : () -> String {
            override fun invoke(): String = StringTable.decode("", 85)
        }

        companion object {
            private fun dismissSafely(dialog: DialogInterface, which: Int): Unit = dialog.dismiss()
        }
    }
}
