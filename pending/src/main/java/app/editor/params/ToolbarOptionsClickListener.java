/*
 * Routes clicks to ToolbarOptionsFragment.onActionClicked with the fragment captured at
 * construction and the clicked view; the listener keeps no other state.
 */
package app.editor.params;

import android.view.View;

public final class ToolbarOptionsClickListener implements View.OnClickListener {
    public final ToolbarOptionsFragment owner;

    public ToolbarOptionsClickListener(ToolbarOptionsFragment toolbarOptionsFragment) {
        this.owner = toolbarOptionsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ToolbarOptionsFragment.onActionClicked(this.owner, view);
    }
}
