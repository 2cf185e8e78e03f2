/*
 * Routes clicks to EditPanelController.handleOptionClick with the controller captured at
 * construction and the clicked view; the listener itself holds no other state.
 */
package app.editor.params;

import android.view.View;

public final class ActionClickListenerC implements View.OnClickListener {
    public final EditPanelController owner;

    public ActionClickListenerC(EditPanelController editPanelController) {
        this.owner = editPanelController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditPanelController.handleOptionClick(this.owner, view);
    }
}
