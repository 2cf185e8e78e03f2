/*
 * Runnable that defers a call to KeyframeDragListener.bindHolder, using the index, drag listener,
 * view and adapter captured at construction, so it can be posted and run later.
 */
package app.timeline2;

import android.view.View;

public final class HolderBindRunnable implements Runnable {
    /**
     * Fixed when the runnable is made and not read again at run time.
     */
    public final int index;
    public final View view;
    public final KeyframeDragListener dragListener;
    public final SceneElementAdapter adapter;

    public HolderBindRunnable(int i, KeyframeDragListener keyframeDragListener, View view, SceneElementAdapter sceneElementAdapter) {
        this.index = i;
        this.view = view;
        this.dragListener = keyframeDragListener;
        this.adapter = sceneElementAdapter;
    }

    @Override
    public final void run() {
        KeyframeDragListener.bindHolder(this.index, this.dragListener, this.view, this.adapter);
    }
}
