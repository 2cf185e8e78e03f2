/*
 * Forwards each click to the static EditPanelController.onPanelOptionClick, passing the controller
 * captured at construction and the clicked view. The controller reference is final.
 */
package app.editor.params;

import android.view.View;

public final class PanelOptionClickListener implements View.OnClickListener {
    public final EditPanelController editPanelController;

    public PanelOptionClickListener(EditPanelController editPanelController) {
        this.editPanelController = editPanelController;
    }

    @Override
    public final void onClick(View view) {
        EditPanelController.onPanelOptionClick(this.editPanelController, view);
    }
}
