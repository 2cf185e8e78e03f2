/*
 * Forwards each click to TabbedToolbarFragment.onBackClick, passing the toolbar fragment captured
 * at construction and the view that was clicked.
 */
package app.editor.params;

import android.view.View;

public final class TabbedToolbarBackClickListener implements View.OnClickListener {

    public final TabbedToolbarFragment owner;

    public TabbedToolbarBackClickListener(TabbedToolbarFragment tabbedToolbarFragment) {
        this.owner = tabbedToolbarFragment;
    }

    @Override
    public final void onClick(View view) {
        TabbedToolbarFragment.onBackClick(this.owner, view);
    }
}
