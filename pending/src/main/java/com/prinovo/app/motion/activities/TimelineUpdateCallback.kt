/*
 * Reacts to each frame index the timeline reports. It pauses playback while the user scrolls,
 * jumps playback to that frame, refreshes listeners, and sets the bookmark button from the
 * bookmark at the current frame's midpoint. It then compares the player's end time with the
 * activity's duration limit. Over-limit updates are tallied in activity.overLimitCount, and after
 * enough of them activity.warningRunnable is scheduled on the warning view. Its state lives on
 * EditActivity and the layout manager.
 */
package com.prinovo.app.motion.activities

import com.prinovo.app.motion.activities.edit.widgets.TimelineLayoutManager
import kotlin.math.max
import app.logging2.TaggedLog
import app.motion.playback.PlayerRegistry
import app.timeline2.Refreshable
import util.StringDecoder

/**
 * Handles a new frame index reported by the timeline layout manager.
 */
class TimelineUpdateCallback(val manager: TimelineLayoutManager, val activity: EditActivity) : (Int) -> Unit{
    override fun invoke(idx: Int) {
        if (manager.isUserScrolling){
            activity.pausePlayback()
        }
        // The logged value is the midpoint time of frame idx; max(1, ...) keeps a zero frame rate
        // from dividing by zero.
        TaggedLog.logDebugObject(manager) {
            "${StringDecoder.decode("", -30)}$idx${StringDecoder.decode("", 2773)}${((idx.toLong() * 100_000L + 50_000L) / max(1, activity.sceneHolder.scene.framesPerHundredSeconds)).toInt()}"
        }
        activity.playbackControl().jumpToFrame(idx, true)

        // Refresh every still referenced listener that supports it
        for (wr in activity.refreshableRefs) {
            val p = wr.get()
            if (p is Refreshable) {
                p.refresh()
            }
        }

        // Update button state based on whether the current time is bookmarked
        val binding = this.activity.binding
        val bookmarkButton = binding.transportPanel.bookmarkButton
        val bookmarks = activity.sceneHolder.scene.bookmarks
        // Snap the current time to its frame, then take the time at the middle of that frame
        val currentFrame = (manager.currentTime.toLong() * activity.sceneHolder.scene.framesPerHundredSeconds / 100_000L).toInt()
        val currentPosInFrame = (currentFrame.toLong() * 100_000L + 100_000L / 2L) / max(1, activity.sceneHolder.scene.framesPerHundredSeconds)

        // A bookmark matches only if its key equals this computed midpoint.
        val isBookmarked = bookmarks.containsKey(
            currentPosInFrame.toInt())

        bookmarkButton.isActivated = isBookmarked
        bookmarkButton.setImageResource(
            if (isBookmarked) 2131231596
            else 2131231595
        )

        this.activity.updateTimeDisplay()

        TaggedLog.logDebugObject(manager) {
            "${StringDecoder.decode("", 46)}${activity.maxDuration}${StringDecoder.decode("", 1219)}${PlayerRegistry.getEndUs() / 1_000_000L}"
        }

        if (this.activity.maxDuration > 0) {
            val vidDur = PlayerRegistry.getEndUs() / 1_000_000L
            // The end time in microseconds is cut to whole seconds, and the limit is never below
            // 50; for example, a limit of 30 means only ends past 50 seconds count.
            if (vidDur > maxOf(50L, this.activity.maxDuration)) {
                val count = this.activity.overLimitCount
                // Past the duration limit: the warning is shown after repeated updates
                this.activity.overLimitCount = count + 1

                if (this.activity.overLimitCount > 12) {
                    this.activity.overLimitCount = 0
                    // Removing the runnable first leaves one pending run and restarts its 1500 ms
                    // delay.
                    binding.warningView.removeCallbacks(activity.warningRunnable)
                    binding.warningView.postDelayed(activity.warningRunnable, 1500)
                    activity.setDurationWarningActive(true)
                }
                // Returning here skips the pending-warning repost and the counter decay below.
                return
            }
        }
        if (this.activity.isDurationWarningPending) {
            binding.warningView.removeCallbacks(activity.warningRunnable)
            binding.warningView.postDelayed(activity.warningRunnable, 1500)
        }
        // Each in-limit update lowers the tally by one, never below zero.
        this.activity.overLimitCount = max(0, this.activity.overLimitCount - 1)
    }
}
