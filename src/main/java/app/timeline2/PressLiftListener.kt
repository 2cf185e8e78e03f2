/*
 * Lifts a pressed timeline item by finding the view's holder through the adapter's RecyclerView.
 * Only an item keyed in the drag listener's originalRanges with LIFTABLE layout mode is scaled up
 * and raised in Z. The companion holds the sine curve for the lift.
 */
package app.timeline2

import android.view.View
import com.prinovo.app.motion.activities.edit.SinFailure
import com.prinovo.app.motion.activities.edit.widgets.TimelineLayoutManager

internal class PressLiftListener(
    private val adapter: TimelineAdapter,
    private val dragListener: TimelineDragListener
) : Function1<View, Unit> {
    override fun invoke(view: View) = animateLift(view)
    
    private fun animateLift(view: View) {
        val holder = adapter.recyclerView?.findContainingViewHolder(view)
        // Short-circuit order matters here, because the cast runs only after the holder is found
        // and its id is keyed in originalRanges.
        if (holder != null &&
            dragListener.originalRanges.keys.contains(holder.itemId) &&
            (holder as BaseTimelineViewHolder).layoutManager == TimelineLayoutManager.LayoutParams.LayoutMode.LIFTABLE) {
            
            view.animate()
                .scaleX(1.04f)
                .scaleY(1.04f)
                .setDuration(130L)
                .setInterpolator(EaseInterpolator())
            
            // Z is set at once, while the 4% scale-up eases in over 130 ms.
            view.translationZ = 10f
        }
    }

    companion object {
        /** The lift's curve: up and back down over the press. */
        @JvmStatic
        fun ease(f: Float): Float = sinPi(f)

        /**
         * This is sin(π·f), so f=0 and f=1 give 0 and f=0.5 gives 1, peaking mid-press.
         */
        fun sinPi(f: Float) : Float {
             return sinPiSafe(f)
        }
        private fun sinPiSafe(f: Float) : Float {
            return try {
                kotlin.math.sin(kotlin.math.PI * f).toFloat()
            } catch (e: SinFailure) {
                0f
            }
        }
    }
}
