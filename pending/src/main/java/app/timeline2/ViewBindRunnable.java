/*
 * Deferred task that calls TimelineDragListener.bindView with the view, index, drag listener and
 * adapter captured at construction.
 */
package app.timeline2;

import android.view.View;

public final class ViewBindRunnable implements Runnable {
    public final View view;
    /**
     * Fixed when the task is made and not read again at run time.
     */
    public final int index;
    public final TimelineDragListener dragListener;
    public final TimelineAdapter adapter;

    public ViewBindRunnable(View view, int i, TimelineDragListener timelineDragListener, TimelineAdapter timelineAdapter) {
        this.view = view;
        this.index = i;
        this.dragListener = timelineDragListener;
        this.adapter = timelineAdapter;
    }

    @Override
    public final void run() {
        TimelineDragListener.bindView(this.view, this.index, this.dragListener, this.adapter);
    }
}
