/*
 * Forwards each click to EditPanelController.onApplyClick, passing the controller stored at
 * construction and the clicked view.
 */
package app.editor.params;

import android.view.View;

public final class OwnerClickListener8
implements View.OnClickListener {
    public final EditPanelController controller;

    public OwnerClickListener8(EditPanelController editPanelController) {
        this.controller = editPanelController;
    }

    @Override
    public final void onClick(View view) {
        EditPanelController.onApplyClick(this.controller, view);
    }
}
