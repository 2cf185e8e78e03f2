/*
 * Deferred task that calls TimelineDragListener.handleDrag with the layout manager, the adapter,
 * an offset, the drag listener and its own copy of a motion event. This lets a drag step run after
 * the touch dispatch has returned.
 */
package app.timeline2;

import android.view.MotionEvent;

import com.prinovo.app.motion.activities.edit.widgets.TimelineLayoutManager;

public final class TimelineDragRunnable implements Runnable {
    public final TimelineLayoutManager layoutManager;
    public final TimelineAdapter adapter;
    public final float offset;
    public final TimelineDragListener dragListener;
    /** A copy of the MotionEvent: the dispatched one is reused once its dispatch ends. */
    public final MotionEvent motionEvent;

    public TimelineDragRunnable(TimelineLayoutManager timelineLayoutManager, TimelineAdapter timelineAdapter, float f, TimelineDragListener timelineDragListener, MotionEvent motionEvent) {
        this.layoutManager = timelineLayoutManager;
        this.adapter = timelineAdapter;
        this.offset = f;
        this.dragListener = timelineDragListener;
        this.motionEvent = MotionEvent.obtain(motionEvent);
    }

    @Override
    public final void run() {
        // Runs with the copied event, whose action and coordinates are those it had when the task
        // was made.
        TimelineDragListener.handleDrag(this.layoutManager, this.adapter, this.offset, this.dragListener, this.motionEvent);
    }
}
