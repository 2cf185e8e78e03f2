/*
 * Forwards each click to the static EditPanelController.onPanelActionClick, passing the controller
 * captured at construction and the clicked view. The controller reference is final.
 */
package app.editor.params;

import android.view.View;

public final class PanelActionClickListener implements View.OnClickListener {
    public final EditPanelController editPanelController;

    public PanelActionClickListener(EditPanelController editPanelController) {
        this.editPanelController = editPanelController;
    }

    @Override
    public final void onClick(View view) {
        EditPanelController.onPanelActionClick(this.editPanelController, view);
    }
}
