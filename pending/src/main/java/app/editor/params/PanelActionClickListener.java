/*
 * Forwards each click to EditPanelController.onActionClick with the controller captured at
 * construction and the clicked view.
 */
package app.editor.params;

import android.view.View;

public final class PanelActionClickListener implements View.OnClickListener {
    public final EditPanelController owner;

    public PanelActionClickListener(EditPanelController owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        EditPanelController.onActionClick(this.owner, view);
    }
}
