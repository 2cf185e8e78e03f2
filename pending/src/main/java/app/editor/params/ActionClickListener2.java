/*
 * Routes clicks to EditPanelController.handleActionClick with the controller captured at
 * construction and the clicked view, so the static handler knows which panel to act on.
 */
package app.editor.params;

import android.view.View;

public final class ActionClickListener2 implements View.OnClickListener {
    public final EditPanelController owner;

    public ActionClickListener2(EditPanelController editPanelController) {
        this.owner = editPanelController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditPanelController.handleActionClick(this.owner, view);
    }
}
