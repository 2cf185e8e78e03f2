/*
 * Hands each click to EditPanelController.onResetClick with the controller captured at
 * construction and the view that was clicked.
 */
package app.editor.params;

import android.view.View;

public final class OwnerClickListener10
implements View.OnClickListener {
    public final EditPanelController controller;

    public OwnerClickListener10(EditPanelController editPanelController) {
        this.controller = editPanelController;
    }

    @Override
    public final void onClick(View view) {
        EditPanelController.onResetClick(this.controller, view);
    }
}
