/*
 * Forwards each click to EditPanelController.onPanelClick, passing the controller captured at
 * construction and the view that was clicked.
 */
package app.editor.params;

import android.view.View;

public final class OwnerViewClickListener2 implements View.OnClickListener {

    public final EditPanelController owner;

    public OwnerViewClickListener2(EditPanelController editPanelController) {
        this.owner = editPanelController;
    }

    @Override
    public final void onClick(View view) {
        EditPanelController.onPanelClick(this.owner, view);
    }
}
