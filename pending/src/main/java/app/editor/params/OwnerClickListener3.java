/*
 * Hands clicks to EditPanelController.onMenuItemClick together with the controller stored at
 * construction and the clicked view.
 */
package app.editor.params;

import android.view.View;

public final class OwnerClickListener3
implements View.OnClickListener {
    public final EditPanelController controller;

    public OwnerClickListener3(EditPanelController editPanelController) {
        this.controller = editPanelController;
    }

    @Override
    public final void onClick(View view) {
        EditPanelController.onMenuItemClick(this.controller, view);
    }
}
