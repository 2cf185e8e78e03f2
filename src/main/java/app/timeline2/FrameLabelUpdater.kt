/*
 * When invoked, fills the holder's dialog with an icon, background, message and status line. The
 * status line is built from the frame number and fraction. It then applies a frame marker to the
 * timeline layout and redraws the list.
 */
package app.timeline2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.prinovo.app.motion.activities.edit.widgets.FrameEvent
import com.prinovo.app.motion.activities.edit.widgets.TimelineLayoutManager
import com.prinovo.app.motion.scene.formatFrameNumber
import app.motion.time.NullMessageDialog
import app.motion.time.findActivity
import app.motion.time.hostSettings
import util.StringDecoder

internal class FrameLabelUpdater(
    private val holder: KeyframeDragListener,
    private val view: View,
    private val frame: Int,
    private val shareLink: SceneElementAdapter,
    private val fraction: Float,
    private val layoutManager: TimelineLayoutManager,
    private val recyclerView: RecyclerView
) : () -> Unit {

    override fun invoke() {
        updateLabel()
    }

    private fun updateLabel() {
        // Falls back to NullMessageDialog when the view has no activity or hostSettings is null,
        // so the dialog calls below always have a receiver.
        holder.dialog = view.findActivity()?.hostSettings ?: NullMessageDialog
        holder.dialog.showIcon(2131231827)
        holder.dialog.setBackgroundResource(2131231889)
        holder.dialog.showMessage(StringDecoder.decode(4, ""))
        holder.dialog.showStatus(
            buildString {
                // The frame is formatted using the scene's framesPerHundredSeconds value.
                append(shareLink.sceneHolder.scene.framesPerHundredSeconds.let { fpsScale ->
                    formatFrameNumber(frame, fpsScale, StringDecoder.decode(129, ""))
                })
                append(StringDecoder.decode(-66, ""))
                // Fraction is scaled to a percentage before formatting, e.g. 0.25 becomes 25.0.
                append(
                    StringDecoder.decode(351, "").format(
                        fraction * 100
                    )
                )
                append(StringDecoder.decode(3, ""))
            }
        )
        // The marker is applied before invalidate so the redraw includes it.
        layoutManager.applyFrameEvent(FrameEvent.FrameMarker(frame))
        recyclerView.invalidate()
    }
}
