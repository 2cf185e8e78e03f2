/*
 * Routes long presses to TabbedToolbarFragment.canHandleClick and returns its result, which
 * Android uses to decide whether the long click was consumed.
 */
package app.editor.params;

import android.view.View;

public final class LongPressListener implements View.OnLongClickListener {
    public final TabbedToolbarFragment owner;

    public LongPressListener(TabbedToolbarFragment tabbedToolbarFragment) {
        this.owner = tabbedToolbarFragment;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        return TabbedToolbarFragment.canHandleClick(this.owner, view);
    }
}
