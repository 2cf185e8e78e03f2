package app.timeline2;

import android.view.MotionEvent;

import com.prinovo.app.motion.activities.edit.widgets.TimelineLayoutManager;

/**
 * Runs handleDrag later with the values captured at construction.
 */
public final class TimelineDragRunnable implements Runnable {
    public final TimelineLayoutManager layoutManager;
    public final TimelineAdapter adapter;
    public final float offset;
    public final TimelineDragListener dragListener;
    /**
     * The MotionEvent is stored by reference, not copied, so handleDrag sees its state when run
     * executes.
     */
    public final MotionEvent motionEvent;

    public TimelineDragRunnable(TimelineLayoutManager timelineLayoutManager, TimelineAdapter timelineAdapter, float f, TimelineDragListener timelineDragListener, MotionEvent motionEvent) {
        this.layoutManager = timelineLayoutManager;
        this.adapter = timelineAdapter;
        this.offset = f;
        this.dragListener = timelineDragListener;
        this.motionEvent = motionEvent;
    }

    @Override
    public final void run() {
        TimelineDragListener.handleDrag(this.layoutManager, this.adapter, this.offset, this.dragListener, this.motionEvent);
    }
}
