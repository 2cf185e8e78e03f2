/*
 * Deferred task that calls SelectionTouchListener.runDelayed with an index, the touch listener, a
 * view, an adapter, a view holder and an x and y pair. All of them are captured when the task is
 * made, so the work can be posted and run later.
 */
package app.timeline2;

import android.view.View;

public final class ClipUpdateRunnable implements Runnable {
    public final int index;
    public final SelectionTouchListener touchListener;
    public final View view;
    public final TimelineAdapter adapter;
    public final BaseTimelineViewHolder viewHolder;
    /**
     * The pair is fixed at construction, so run passes the values from that moment, not current
     * ones.
     */
    public final float x;
    public final float y;

    public ClipUpdateRunnable(int i, SelectionTouchListener selectionTouchListener, View view, TimelineAdapter timelineAdapter, BaseTimelineViewHolder baseTimelineViewHolder, float f2, float f3) {
        this.index = i;
        this.touchListener = selectionTouchListener;
        this.view = view;
        this.adapter = timelineAdapter;
        this.viewHolder = baseTimelineViewHolder;
        this.x = f2;
        this.y = f3;
    }

    @Override
    public final void run() {
        SelectionTouchListener.runDelayed(this.index, this.touchListener, this.view, this.adapter, this.viewHolder, this.x, this.y);
    }
}
