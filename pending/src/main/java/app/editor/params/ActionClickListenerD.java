/*
 * Routes clicks to EditPanelController.handleMenuClick with the controller captured at
 * construction and the clicked view; the listener keeps no state beyond that controller.
 */
package app.editor.params;

import android.view.View;

public final class ActionClickListenerD implements View.OnClickListener {
    public final EditPanelController owner;

    public ActionClickListenerD(EditPanelController editPanelController) {
        this.owner = editPanelController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditPanelController.handleMenuClick(this.owner, view);
    }
}
