/*
 * Deferred task that calls TimelineDragListener.bindTimeline with a view, an index, a drag
 * listener, a scene element, an adapter and a layout manager. All of them are captured when the
 * task is made, so the binding can be posted and run later.
 */
package app.timeline2;

import android.view.View;

import com.prinovo.app.motion.activities.edit.widgets.TimelineLayoutManager;
import com.prinovo.app.motion.scene.SceneElement;

public final class TimelineBindRunnable implements Runnable {
    public final View view;
    /**
     * Read only at construction; run uses this value even if positions change in the meantime.
     */
    public final int index;
    public final TimelineDragListener dragListener;
    public final SceneElement sceneElement;
    public final TimelineAdapter adapter;
    public final TimelineLayoutManager layoutManager;

    public TimelineBindRunnable(View view, int i, TimelineDragListener timelineDragListener, SceneElement sceneElement, TimelineAdapter timelineAdapter, TimelineLayoutManager timelineLayoutManager) {
        this.view = view;
        this.index = i;
        this.dragListener = timelineDragListener;
        this.sceneElement = sceneElement;
        this.adapter = timelineAdapter;
        this.layoutManager = timelineLayoutManager;
    }

    @Override
    public final void run() {
        TimelineDragListener.bindTimeline(this.view, this.index, this.dragListener, this.sceneElement, this.adapter, this.layoutManager);
    }
}
