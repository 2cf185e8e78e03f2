/*
 * Reacts to playback error events by choosing between a blocking dialog and a toast, based on two
 * nanosecond timestamps kept on the activity. A codec error that arrives more than five minutes
 * after the last recorded event pauses playback and shows a dialog naming the error and the frame
 * where it happened. Every other case falls back to a toast, shown at most once per five seconds.
 */
package com.prinovo.app.motion.activities

import androidx.appcompat.app.AlertDialog
import com.prinovo.app.motion.R
import com.prinovo.app.motion.scene.formatFrameNumber
import media.render.TrackStart
import text.StringTable
import toast.BillingErrorCode
import toast.ToastHelper
import util.StringDecoder

/**
 * Can be passed wherever a (TrackStart) -> Unit callback is expected; each call forwards to
 * handleEvent.
 */
internal class PlaybackWatchdog(private val activity: EditActivity) : (TrackStart) -> Unit {
    override fun invoke(p1: TrackStart) {
        handleEvent(p1)
    }
    
    fun handleEvent(w: TrackStart) {
        // Both elapsed times are in milliseconds, measured on the nanoTime clock against the
        // stamps stored on the activity.
        val dt = (System.nanoTime() - activity.playbackLastToastNs) / 1_000_000L
        val lastMs = (System.nanoTime() - activity.playbackLastEventNs) / 1_000_000L
        
        if (lastMs > 5 * 60 * 1000) {
            when (w.errorType) {
                BillingErrorCode.CODEC_ERROR -> {
                    // Only this branch advances playbackLastEventNs, so a second codec error
                    // within five minutes gets a toast instead of another dialog. The toast stamp
                    // is set too, so a toast right after the dialog is suppressed.
                    activity.playbackLastEventNs = System.nanoTime()
                    activity.playbackLastToastNs = activity.playbackLastEventNs
                    activity.playbackController.pause()
                    
                    // Convert the event position (ns -> ms) to a frame number of the scene
                    val positionMs = (w.positionNs / 1_000_000L).toInt()
                    // The product is formed as a Long before dividing, so precision is kept and
                    // Int overflow is avoided; for example, 2,500 ms at 3,000 frames per hundred
                    // seconds gives 2,500 × 3,000 / 100,000 = 75.
                    val frames = (positionMs.toLong() * activity.sceneHolder.scene.framesPerHundredSeconds / 100_000L).toInt()
                    val fcText = formatFrameNumber(
                        frames,
                        activity.sceneHolder.scene.framesPerHundredSeconds,
                        StringTable.decode(StringTable.seed().let { if (it * 5 % it == 0) "" else StringTable.decode("", 74) }, 13)
                    )
                    val message = activity.resources.getString(
                        R.string.dialog_codec_error_body_fmt,
                        w.errorType.description, fcText
                    )
                    
                    AlertDialog.Builder(activity)
                        .setTitle(R.string.dialog_codec_error_title)
                        .setMessage(message)
                        .setPositiveButton(R.string.ok) { d,_-> d.dismiss() }
                        .show()
                }
                else -> {
                    // Rate-limited toast
                    if (dt > 5_000) {
                        activity.playbackLastToastNs = System.nanoTime()
                        ToastHelper.showToast(
                            activity, w.errorType,
                            StringTable.decode(StringTable.seed().let { if (it * 2 % it != 0) StringDecoder.decode(70, "") else "" }, 6)
                        )
                    }
                }
            }
        } else {
            // Inside the five-minute window every error type, codec errors included, only gets the
            // rate-limited toast.
            if (dt > 5_000) {
                activity.playbackLastToastNs = System.nanoTime()
                ToastHelper.showToast(
                    activity, w.errorType,
                    StringTable.decode(StringTable.seed().let { if (it * 3 % it != 0) StringTable.decode("", 50) else "" }, 153)
                )
            }
        }
    }}
