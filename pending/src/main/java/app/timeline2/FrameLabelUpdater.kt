package app.timeline2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.prinovo.app.motion.activities.edit.widgets.FrameEvent
import com.prinovo.app.motion.activities.edit.widgets.TimelineLayoutManager
import com.prinovo.app.motion.scene.formatFrameNumber
import app.motion.time.NullMessageDialog
import dialog.findActivity
import dialog.getHostSettings
import util.StringDecoder

internal class FrameLabelUpdater(
    private val holder: SceneHolder2,
    private val view: View,
    private val frame: Int,
    private val shareLink: ParsedShareLink,
    private val fraction: Float,
    private val layoutManager: TimelineLayoutManager,
    private val recyclerView: RecyclerView
) : () -> Unit {

    override fun invoke() {
        updateLabel()
    }

    private fun updateLabel() {
        holder.dialog = view.findActivity()?.getHostSettings() ?: NullMessageDialog
        holder.dialog.setIcon(2131231827)
        holder.dialog.setSecondaryIcon(2131231889)
        holder.dialog.showMessage(StringDecoder.decode(4, ""))
        holder.dialog.showStatus(
            buildString {
                append(shareLink.sceneHolder.scene.framesPerHundredSeconds.let { fpsScale ->
                    formatFrameNumber(frame, fpsScale, StringDecoder.decode(129, ""))
                })
                append(StringDecoder.decode(-66, ""))
                append(
                    StringDecoder.decode(351, "").format(
                        fraction * 100
                    )
                )
                append(StringDecoder.decode(3, ""))
            }
        )
        layoutManager.addProgressLineItem(FrameEvent.FrameMarker(frame))
        recyclerView.invalidate()
    }
}
