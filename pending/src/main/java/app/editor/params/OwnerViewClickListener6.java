/*
 * Forwards each click to EditPanelController.onOptionClick, passing the controller captured at
 * construction and the view that was clicked.
 */
package app.editor.params;

import android.view.View;

public final class OwnerViewClickListener6 implements View.OnClickListener {

    public final EditPanelController owner;

    public OwnerViewClickListener6(EditPanelController editPanelController) {
        this.owner = editPanelController;
    }

    @Override
    public final void onClick(View view) {
        EditPanelController.onOptionClick(this.owner, view);
    }
}
