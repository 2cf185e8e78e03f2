/*
 * Forwards each click to the static EditPanelController.onPopupClick, passing the controller
 * captured at construction and the clicked view.
 */
package app.editor.params;

import android.view.View;

public final class PopupClickListener implements View.OnClickListener {
    public final EditPanelController editPanelController;

    public PopupClickListener(EditPanelController editPanelController) {
        this.editPanelController = editPanelController;
    }

    @Override
    public final void onClick(View view) {
        EditPanelController.onPopupClick(this.editPanelController, view);
    }
}
