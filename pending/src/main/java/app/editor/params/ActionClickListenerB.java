/*
 * Routes clicks to EditPanelController.handleAlternateActionClick with the controller captured at
 * construction and the clicked view; the listener keeps no other state.
 */
package app.editor.params;

import android.view.View;

public final class ActionClickListenerB implements View.OnClickListener {
    public final EditPanelController owner;

    public ActionClickListenerB(EditPanelController editPanelController) {
        this.owner = editPanelController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditPanelController.handleAlternateActionClick(this.owner, view);
    }
}
