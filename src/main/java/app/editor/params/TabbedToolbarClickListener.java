/*
 * Routes clicks to TabbedToolbarFragment.onConfirmClick with the fragment captured at construction
 * and the clicked view; the listener keeps no other state.
 */
package app.editor.params;

import android.view.View;

public final class TabbedToolbarClickListener implements View.OnClickListener {
    public final TabbedToolbarFragment owner;

    public TabbedToolbarClickListener(TabbedToolbarFragment tabbedToolbarFragment) {
        this.owner = tabbedToolbarFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TabbedToolbarFragment.onConfirmClick(this.owner, view);
    }
}
