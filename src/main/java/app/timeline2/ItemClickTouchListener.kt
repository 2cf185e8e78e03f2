/*
 * Turns taps and long presses on RecyclerView items into ItemClickListener callbacks. The init
 * block builds a GestureDetector around a RecyclerGestureListener that holds this object.
 * onInterceptTouchEvent feeds each event over a child to that detector and, when the detector
 * reports a handled single tap, calls onItemClick and consumes the event. onLongPress in the
 * gesture listener reports long presses through onItemLongClick, and onTouchEvent does nothing.
 */
package app.timeline2

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.prinovo.app.motion.activities.edit.RecyclerViewItemClickListener

class ItemClickTouchListener(
    context: Context,
    recyclerView: RecyclerView,
    private val listener: ItemClickListener
) : RecyclerView.OnItemTouchListener {
    /**
     * Assigned during init, so it is set before any touch event reaches getGestureDetector.
     */
    private lateinit var gestureDetector: GestureDetector

    private class RecyclerGestureListener(
        private val recyclerView: RecyclerView,
        private val touchListener: ItemClickTouchListener
    ) : GestureDetector.SimpleOnGestureListener() {

        override fun onLongPress(e: MotionEvent) {
            val targetView: RecyclerView?
            val x: Float
            // parseInt("0") yields 0, so the else branch runs and the lookup uses the RecyclerView
            // at the press's x.
            if (java.lang.Integer.parseInt("0") != 0) {
                targetView = null
                x = 1.0f
            } else {
                targetView = recyclerView
                x = e.x
            }
            val findChildViewUnder = targetView!!.findChildViewUnder(x, e.y)
            if (findChildViewUnder != null && touchListener.getListener() != null) {
                val rvItemClickListener = touchListener.getListener()
                if (rvItemClickListener != null) {
                    // The adapter position can be RecyclerView.NO_POSITION (-1) when the pressed
                    // child has no bound adapter item.
                    rvItemClickListener.onItemLongClick(findChildViewUnder, recyclerView.getChildAdapterPosition(findChildViewUnder))
                }
            }
        }

        // Claims single taps so the detector reports them as handled
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return try {
                true
            } catch (e1: RecyclerViewItemClickListener.NullPointerException) {
                false
            }
        }
    }

    init {
        // Passing this lets the gesture listener reach the click listener through getListener.
        setGestureDetector(GestureDetector(context, RecyclerGestureListener(recyclerView, this)))
    }

    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)

        fun onItemLongClick(view: View?, position: Int)
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    override fun onTouchEvent(view: RecyclerView, motionEvent: MotionEvent) {}

    fun setGestureDetector(gestureDetector: GestureDetector) {
        try {
            this.gestureDetector = gestureDetector
        } catch (e: RecyclerViewItemClickListener.NullPointerException) {
        }
    }

    fun getGestureDetector(): GestureDetector {
        return this.gestureDetector
    }

    fun getListener(): ItemClickListener? {
        return this.listener
    }

    override fun onInterceptTouchEvent(view: RecyclerView, e: MotionEvent): Boolean {
        val findChildViewUnder = view.findChildViewUnder(e.x, e.y)
        // Short-circuiting means the detector only sees events that land on a child. On a tap's
        // ACTION_UP, onSingleTapUp returns true, so the detector reports the event as handled.
        if (findChildViewUnder != null && this.listener != null && getGestureDetector().onTouchEvent(e)) {
            val itemClickListener = this.listener
            if (itemClickListener != null) {
                itemClickListener.onItemClick(findChildViewUnder, view.getChildAdapterPosition(findChildViewUnder))
            }
            // Returning true intercepts the event, so the RecyclerView handles it here and the
            // child does not receive it.
            return true
        }
        return false
    }
}
