/*
 * When run, calls TopBarLayoutListener.schedulePadding with the FrameLayout, the int index and the
 * TextEditFragment captured at construction. Wrapping the call this way lets it be deferred by
 * posting this Runnable.
 */
package app.editor.params;

import android.widget.FrameLayout;
import app.editor.params.TextEditFragment.TopBarLayoutListener;

public final class FrameLayoutRunnable implements Runnable {
    public final FrameLayout frame;
    public final int index;
    public final TextEditFragment callback;

    public FrameLayoutRunnable(FrameLayout frame, int index, TextEditFragment callback) {
        this.frame = frame;
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final void run() {
        TopBarLayoutListener.schedulePadding(this.frame, this.index, this.callback);
    }
}
