/*
 * Forwards each click to the static EditPanelController.onPanelHeaderClick, passing the controller
 * captured at construction and the clicked view. The controller reference is final.
 */
package app.editor.params;

import android.view.View;

public final class PanelHeaderClickListener implements View.OnClickListener {
    public final EditPanelController editPanelController;

    public PanelHeaderClickListener(EditPanelController editPanelController) {
        this.editPanelController = editPanelController;
    }

    @Override
    public final void onClick(View view) {
        EditPanelController.onPanelHeaderClick(this.editPanelController, view);
    }
}
