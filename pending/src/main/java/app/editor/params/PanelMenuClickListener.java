/*
 * Forwards each click to the static EditPanelController.onPanelMenuClick, passing the controller
 * captured at construction and the clicked view. The reference never changes.
 */
package app.editor.params;

import android.view.View;

public final class PanelMenuClickListener implements View.OnClickListener {
    public final EditPanelController editPanelController;

    public PanelMenuClickListener(EditPanelController editPanelController) {
        this.editPanelController = editPanelController;
    }

    @Override
    public final void onClick(View view) {
        EditPanelController.onPanelMenuClick(this.editPanelController, view);
    }
}
