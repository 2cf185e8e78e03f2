/*
 * Forwards each click to EditPanelController.onEditClick, passing the controller captured at
 * construction and the view that was clicked.
 */
package app.editor.params;

import android.view.View;

public final class OwnerViewClickListener5 implements View.OnClickListener {

    public final EditPanelController owner;

    public OwnerViewClickListener5(EditPanelController editPanelController) {
        this.owner = editPanelController;
    }

    @Override
    public final void onClick(View view) {
        EditPanelController.onEditClick(this.owner, view);
    }
}
