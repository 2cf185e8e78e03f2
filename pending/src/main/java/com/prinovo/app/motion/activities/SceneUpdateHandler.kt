/*
 * Refreshes the edit screen whenever a scene update is delivered, by reading the activity's scene
 * holder and pushing its values into the toolbar, title bar, timeline layout manager, bookmark bar
 * and playback buttons. The class is itself a function value: invoke casts its argument to
 * SceneHolderState and runs updateViews, which reads everything through activity.sceneHolder
 * rather than that argument. updateViews follows a fixed order: it applies any pending update
 * first, refreshes the scene manager before copying its serial, clamps the playhead after the
 * timeline limits are set, and backs up the scene last.
 */
package com.prinovo.app.motion.activities

import android.view.View
import com.prinovo.app.motion.R
import com.prinovo.app.motion.scene.SceneHolderState
import com.prinovo.app.motion.scene.audioUris
import com.prinovo.app.motion.scene.elementById
import com.prinovo.app.motion.scene.getEditingScene
import com.prinovo.app.motion.scene.hasActiveReTiming
import com.prinovo.app.motion.scene.hasCameraObject
import com.prinovo.app.motion.scene.isEditingNestedScene
import com.prinovo.app.motion.scene.multiSelectionElements
import com.prinovo.widget.AudioThumbnailView
import editor.activeScene
import editor.currentTime
import logging.debugLog
import util.StringDecoder
import timeline.LoopMode
import timeline.NestedSceneBreadcrumbsRecyclerAdapter
import timeline.SceneUpdateListener
import timeline.previewScale
import kotlin.math.max

/**
 * Handles scene state updates, refreshing the edit screen's views from the activity's scene holder.
 */
internal class SceneUpdateHandler(
    private val activity: EditActivity
) : (Any?) -> Unit? {

    private fun updateViews(state: SceneHolderState) {
        debugLog(activity, NamedStringSupplier)

        // The pending update is applied before anything else, so every value read below already
        // reflects it.
        if (activity.hasPendingUpdate) {
            activity.applyPendingUpdate()
        }

        val scale = (previewScale(activity.sceneHolder.userPreviewMode) * 100f).toInt()
        // Zoom is shown as a whole percentage; from 99999 upward the toolbar text comes from
        // StringDecoder instead of the number, while zoomPercent below always shows the number.
        val scaleText = if (scale >= 99999) StringDecoder.decode(969, "") else "${scale}"
        activity.binding.toolbarPanel.zoomValue.text = scaleText
        activity.binding.zoomPercent.text = "${(previewScale(activity.sceneHolder.userPreviewMode) * 100f).toInt()}%"

        activity.refreshPreviewControls()

        activity.binding.titleBar.sceneIcon.setImageResource(
            if (activity.sceneHolder.isEditingNestedScene()) R.drawable.arrow_down_circle
            else R.drawable.video_top
        )
        activity.binding.titleBar.titleBackground.visibility = when {
            activity.sceneHolder.isEditingNestedScene() -> View.GONE
            else -> View.VISIBLE
        }
        activity.binding.titleBar.nestedSceneLabel.visibility =
            if (activity.sceneHolder.isEditingNestedScene()) View.VISIBLE else View.GONE



        with(activity.timelineLayoutManager) {
            setMaxTimeMs(activity.sceneHolder.scene.totalTime)
            setTimeScale(activity.sceneHolder.scene.framesPerHundredSeconds)
            setSceneBookmarkHash(activity.sceneHolder.scene.bookmarks)
            // Retiming marks reach the timeline only when retiming is active and at least one mark
            // is above zero; otherwise both marks are cleared with null.
            if (activity.sceneHolder.hasActiveReTiming && (activity.sceneHolder.scene.reTimingInMark > 0 || activity.sceneHolder.scene.reTimingOutMark > 0)) {
                setReTimingInMark(activity.sceneHolder.scene.reTimingInMark)
                setReTimingOutMark(
                    when {
                        // An out mark of zero, or one before the in mark, is replaced by the scene
                        // end; for example, in 2000 with out 0 on a 10000 ms scene gives out
                        // 10000.
                        activity.sceneHolder.scene.reTimingOutMark == 0 || activity.sceneHolder.scene.reTimingOutMark < activity.sceneHolder.scene.reTimingInMark -> {activity.sceneHolder.scene.totalTime}
                        else -> {activity.sceneHolder.scene.reTimingOutMark}
                    }
                )
            } else {
                setReTimingInMark(null)
                setReTimingOutMark(null)
            }
            setThumbnailTime(activity.sceneHolder.scene.thumbnailTime)
        }

        // Snap the playhead to a frame and look up a bookmark at that time
        val thisBookmarkHash = activity.sceneHolder.scene.bookmarks
        val curActualTime = currentTime(activity)
        // The time is converted to a whole frame index; at 3000 frames per hundred seconds, 1234
        // ms gives 1234 * 3000 / 100000 = 37.
        val curTimelineTime = (curActualTime.toLong() * activity.sceneHolder.scene.framesPerHundredSeconds / 100000).toInt()
        // The frame is mapped back to the midpoint of that frame in milliseconds; frame 37 gives
        // (3700000 + 50000) / 3000 = 1250. max(1, ...) stops a division by zero.
        val markTime = ((curTimelineTime.toLong() * 100000 + 50000) / max(1, activity.sceneHolder.scene.framesPerHundredSeconds)).toInt()

        // The bookmark button is active only when a bookmark is stored at exactly this snapped
        // time.
        activity.binding.bookmarkBar.bookmarkButton.isActivated = thisBookmarkHash.containsKey(markTime)
        activity.binding.bookmarkBar.bookmarkButton.setImageResource(
            if (activity.binding.bookmarkBar.bookmarkButton.isActivated) R.drawable.bookmark_add_x else R.drawable.bookmark_add
        )

        activity.sceneManager.update(activity.sceneHolder.rootScene)
        // The serial is read after the update call so it matches the scene just passed in.
        activity.sceneHolder.editingSerial = activity.sceneManager.currentSerial()
        if (activity.sceneHolder.isEditingNestedScene()) {
            activity.binding.titleBar.sceneIcon.visibility = View.GONE
            activity.binding.titleBar.breadcrumbs.visibility = View.VISIBLE
            // Each nesting depth adds the label of the nested element found in the scene at that
            // depth. Missing elements or labels are dropped, and the root title goes in front.
            val breadcrumbsList = (activity.sceneHolder.editingNestedSceneIds.indices.map {
                 activity.sceneHolder.getEditingScene(it)?.elementById(activity.sceneHolder.editingNestedSceneIds[it])?.label
            }.filterNotNull()).toMutableList()
            breadcrumbsList.add(0, activity.sceneHolder.rootScene.title)

            // The adapter is created once; later updates replace its items in place and notify a
            // full data change.
            if (activity.binding.titleBar.breadcrumbs.adapter == null) {
                activity.binding.titleBar.breadcrumbs.adapter = NestedSceneBreadcrumbsRecyclerAdapter(breadcrumbsList, BreadcrumbSelectedHandler(activity))
            } else {
                (activity.binding.titleBar.breadcrumbs.adapter as? NestedSceneBreadcrumbsRecyclerAdapter)?.updateItems(breadcrumbsList)
                activity.binding.titleBar.breadcrumbs.adapter?.notifyDataSetChanged()
                activity.binding.titleBar.breadcrumbs.w(breadcrumbsList.size - 1)
            }

            activity.binding.titleBar.titleEdit.visibility = View.GONE
            activity.binding.titleBar.titleMenu.visibility = View.GONE
        } else {
            activity.binding.titleBar.sceneIcon.visibility = View.VISIBLE
            activity.binding.titleBar.breadcrumbs.visibility = View.GONE
            activity.binding.titleBar.titleEdit.visibility = View.VISIBLE
            activity.binding.titleBar.titleMenu.visibility = View.VISIBLE
            activity.refreshProjectTitle()

            val curTitle = activity.binding.titleBar.titleEdit.text.toString()
            // setText runs only when the title differs, so text that already matches is left
            // untouched.
            if (curTitle != activity.sceneHolder.scene.title) {
                activity.binding.titleBar.titleEdit.setText(activity.sceneHolder.scene.title)
            }
        }

        AudioThumbnailView.setSceneAudioUris(activity.sceneHolder.scene.audioUris())
        // Entries whose get() does not return a SceneUpdateListener are skipped.
        activity.sceneUpdateListeners.forEach { (it.get() as? SceneUpdateListener)?.onSceneUpdated() }
        activity.refreshSceneManager()
        activity.timelineAdapter.setMultiSelection(activity.sceneHolder.selection.multiSelectionElements)

        // Ensure playhead is never beyond the end of the scene
        if (currentTime(activity) > activity.sceneHolder.scene.totalTime) {
            // Seeking to the scene end happens after totalTime has been pushed to the timeline
            // above.
            activity.seekTo(activity.sceneHolder.scene.totalTime)
        }

        // With no timeline items, the play button shows the add-element icon and looping is
        // disabled.
        if (activity.timelineItems.size <= 0) {
            activity.binding.playButton.setImageDrawable(activity.resources.getDrawable(R.drawable.add_element, activity.theme))
            activity.binding.loopButton.isEnabled = false
            activity.binding.loopButton.setImageDrawable(activity.resources.getDrawable(2131231938, activity.theme))
        } else {
            activity.binding.playButton.animate().cancel()
            activity.binding.playButton.clearAnimation()
            activity.binding.playButton.alpha = 1f
            activity.binding.playButton.visibility = View.VISIBLE
            // The animated drawable is chosen from the current playing state.
            activity.binding.playButton.setImageDrawable(activity.resources.getDrawable(if (activity.sceneHolder.userPreviewMode.isPlaying()) R.drawable.play_to_pause_button_animation else R.drawable.pause_to_play_button_animation, activity.theme))

            activity.binding.loopButton.isEnabled = true
            activity.binding.loopButton.setImageDrawable(
                when (activity.sceneHolder.userPreviewMode.loopMode()) {
                    // The when covers the three LoopMode values and picks an icon for each.
                    LoopMode.LOOP_ALL -> activity.resources.getDrawable(R.drawable.ap_icon_all_loop, activity.theme)
                    LoopMode.NO_LOOP -> activity.resources.getDrawable(R.drawable.ap_icon_no_loop, activity.theme)
                    LoopMode.ROTATE -> activity.resources.getDrawable(R.drawable.ap_icon_rotate, activity.theme)
                }
            )
        }
        // A null active scene disables the camera button.
        activity.binding.cameraButton.isEnabled = activeScene(activity)?.hasCameraObject() ?: false

        // The backup is taken only after all views have been refreshed.
        activity.backupCurrentScene()
    }

    /**
     * Returns Unit when the refresh completes and null when EditActivityOnSceneUpdate1Exception is
     * thrown; any other exception, including a failed cast, reaches the caller.
     */
    override fun invoke(p1: Any?): Unit? {
        return try {
            updateViews(p1 as SceneHolderState)
            Unit
        } catch (e: EditActivityOnSceneUpdate1Exception) {
            null
        }
    }
}
