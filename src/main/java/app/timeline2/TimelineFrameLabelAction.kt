/*
 * Shows a timing readout for a timeline element in a message dialog. When invoked, it highlights
 * the first thumbnail, takes the dialog from the hosting activity, and fills it with the clip's
 * start, trim, end, duration and offsets as frame numbers. It then sends the initial start frame
 * to the layout manager. Times are turned into frames with the scene's framesPerHundredSeconds.
 */
package app.timeline2

import android.view.View
import android.widget.ImageView
import app.motion.time.DisplayMode
import app.motion.time.MessageDialog
import app.motion.time.NullMessageDialog
import app.motion.time.findActivity
import app.motion.time.hostSettings
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.edit.TimelineSingleElementAdapterOnTouchNullPointerException
import com.prinovo.app.motion.activities.edit.widgets.FrameEvent
import com.prinovo.app.motion.activities.edit.widgets.TimelineLayoutManager
import com.prinovo.app.motion.scene.formatFrameNumber
import kotlin.math.sign
import util.RandomUtils

internal class TimelineFrameLabelAction(
    private val thumbnails: List<ImageView>,
    private val anchorView: View,
    private val sceneHolder2: KeyframeDragListener,
    private val element: SceneElementAdapter,
    private val manager: TimelineLayoutManager
) : Function0<Unit?> {
    override fun invoke(): Unit? {
        // Returns Unit on success and null when that exception is thrown, so callers can tell
        // whether the readout ran.
        return try {
            showTimingInfo()
            Unit
        } catch (e: TimelineSingleElementAdapterOnTouchNullPointerException) {
            null
        }
    }

    /**
     * This is read from the scene on every access, so each conversion uses the current rate.
     */
    private val fps: Int get() = element.sceneHolder.scene.framesPerHundredSeconds

    // Converts time to a frame number, rounding half away from zero.
    private fun Int.toFrame(fp: Int): Int {
        // For example, ticks 150 and fp 1000 give (150000 + 50000) / 100000 = 2, and ticks -150
        // give -2.
        val ticks = this
        val sec100s = fp
        return ((ticks * sec100s.toLong() + 50000 * ticks.sign) / (100000)).toInt()
    }


    fun showTimingInfo() {
        // Assumes at least one thumbnail. An empty list throws IndexOutOfBoundsException, which
        // invoke does not catch. The z of 11 keeps the thumbnail above the anchor at 10.
        thumbnails[0].alpha = 0.5f
        anchorView.translationZ = 10f
        thumbnails[0].translationZ = 11f

        // Falls back to NullMessageDialog when there is no activity or it has no settings. The
        // dialog is stored so the calls below go to it.
        sceneHolder2.dialog = anchorView.findActivity()?.hostSettings ?: NullMessageDialog

        val dialog: MessageDialog = sceneHolder2.dialog
        dialog.showIcon(R.drawable.icon_timing)
        dialog.hideIcon(R.drawable.ic_touch_monochrome_24dp)
        sceneHolder2.dialog.showMessage(RandomUtils.xorChars(-12, "\u007fefmhi`kl"))
        sceneHolder2.dialog.setMode(DisplayMode.DETAILED)


        // Arguments alternate between a label resource and its value. Duration is end minus start,
        // so start 100 and end 400 at fp 1000 give frame 3.
        sceneHolder2.dialog.showLabeledFields(
            R.string.clip_start, formatFrameNumber(sceneHolder2.startTime.toFrame(fps), fps, RandomUtils.xorChars(70, "+*r:9q*+")),
            R.string.trim_in, formatFrameNumber(sceneHolder2.inTime.toFrame(fps), fps, RandomUtils.xorChars(1125, "(+};:p-*")),
            R.string.clip_end, formatFrameNumber(sceneHolder2.endTime.toFrame(fps), fps, RandomUtils.xorChars(2301, "03esr8eb")),
            R.string.clip_duration, formatFrameNumber((sceneHolder2.endTime - sceneHolder2.startTime).toFrame(fps), fps, RandomUtils.xorChars(3, "ni?ut2ol")),
            R.string.timing_shift, formatFrameNumber((sceneHolder2.startTime - sceneHolder2.endTime).toFrame(fps), fps, RandomUtils.xorChars(357, "(+};:p-*")),
            R.string.timing_condition, formatFrameNumber((sceneHolder2.startTime - sceneHolder2.initialStartTime).toFrame(fps), fps, RandomUtils.xorChars(3, "(ih<t{3lm"))
        )

        sceneHolder2.dialog.showStatus(formatFrameNumber((sceneHolder2.initialStartTime).toFrame(fps), fps, RandomUtils.xorChars(-67, "ps%32x%\"")))
        // Passes the same one-frame set for both arguments.
        manager.applyFrameEvent(FrameEvent.FrameSetChange(
            setOf((sceneHolder2.initialStartTime).toFrame(fps)),
            setOf((sceneHolder2.initialStartTime).toFrame(fps))
        ))

    }
}
