/*
 * Starts the lift of a timeline element when invoked. It hides the given image views and scales up
 * and raises the view. It then swaps in a dialog on the shared drag listener and fills it with
 * arrow icons, a message and the start frame. Last, it converts the listener's initial start and
 * end times to frames with the scene's framesPerHundredSeconds and sends them to the layout
 * manager.
 */
package app.timeline2

import android.view.View
import android.widget.ImageView
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.edit.widgets.FrameEvent
import com.prinovo.app.motion.activities.edit.widgets.TimelineLayoutManager
import com.prinovo.app.motion.scene.formatFrameNumber
import app.motion.time.NullMessageDialog
import app.motion.time.SceneHelpers
import app.motion.time.findActivity
import util.StringDecoder

internal class BounceSnapAction(
    private val imageViews: List<ImageView>,
    private val view: View,
    private val keyframeDragListener: KeyframeDragListener,
    private val sceneElementAdapter: SceneElementAdapter,
    private val layoutManager: TimelineLayoutManager
) : Function0<Unit> {

    companion object {
        /**
         * Sine pulse sin(pi * p): rises from 0 to 1 and falls back to 0 as p goes from 0 to 1.
         */
        @JvmStatic
        fun sinePulse(p: Float) = sinPi(p)

        private fun sinPi(p: Float): Float {
            return Math.sin((Math.PI * p)).toFloat()
        }
    }

    /**
     * Lets an instance be handed out as a no-argument callback.
     */
    override fun invoke() {
        animateElements()
    }

    private fun animateElements() {
        // Alpha 0 hides the image views but keeps them in layout.
        imageViews.forEach { it.alpha = 0f }
        // The animator scales to 104% over 130 ms and starts on its own on the next frame.
        view.animate()
            .scaleX(1.04f)
            .scaleY(1.04f)
            .setDuration(130)
            .setInterpolator(SlowInterpolator())
        // A positive translationZ draws the view above its siblings while it is lifted.
        view.translationZ = 10f
        // With no activity, the no-op dialog is used, so the dialog calls below never need a null
        // check.
        val adapter = view.findActivity()
            ?.let(SceneHelpers::getHostSettings)
            ?: NullMessageDialog
        keyframeDragListener.dialog = adapter
        keyframeDragListener.dialog.hideIcon(R.drawable.ic_arrow_up)
        keyframeDragListener.dialog.showIcon(R.drawable.ic_arrow_down)
        keyframeDragListener.dialog.showMessage(StringDecoder.decode("/56=890;<", 4))
        // Times are converted to the nearest frame, rounding half away from zero
        keyframeDragListener.dialog.showStatus(
            formatFrameNumber(
                ((keyframeDragListener.initialStartTime.toLong() * sceneElementAdapter.sceneHolder.scene.framesPerHundredSeconds + 50_000L * if (keyframeDragListener.initialStartTime < 0) -1 else 1) / 100_000L).toInt(),
                sceneElementAdapter.sceneHolder.scene.framesPerHundredSeconds,
                StringDecoder.decode("\$'q?>t)6", 329)
            )
        )
        // Example: a time of 1234 at 3000 gives (3,702,000 + 50,000) / 100,000 = 37, and -1234
        // gives -37. The toLong keeps the product from overflowing Int. Both sets passed are the
        // same start and end frames.
        layoutManager.applyFrameEvent(
            FrameEvent.FrameSetChange(
                setOf(
                    ((keyframeDragListener.initialStartTime.toLong() * sceneElementAdapter.sceneHolder.scene.framesPerHundredSeconds + 50_000L * if (keyframeDragListener.initialStartTime < 0) -1 else 1) / 100_000L).toInt(),
                    ((keyframeDragListener.initialEndTime.toLong() * sceneElementAdapter.sceneHolder.scene.framesPerHundredSeconds + 50_000L * if (keyframeDragListener.initialEndTime < 0) -1 else 1) / 100_000L).toInt()
                ),
                setOf(
                    ((keyframeDragListener.initialStartTime.toLong() * sceneElementAdapter.sceneHolder.scene.framesPerHundredSeconds + 50_000L * if (keyframeDragListener.initialStartTime < 0) -1 else 1) / 100_000L).toInt(),
                    ((keyframeDragListener.initialEndTime.toLong() * sceneElementAdapter.sceneHolder.scene.framesPerHundredSeconds + 50_000L * if (keyframeDragListener.initialEndTime < 0) -1 else 1) / 100_000L).toInt()
                )
            )
        )
    }
}
