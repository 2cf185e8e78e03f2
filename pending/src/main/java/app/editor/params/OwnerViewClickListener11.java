/*
 * Forwards each click to EditPanelController.onToggleClick, passing the controller captured at
 * construction and the view that was clicked.
 */
package app.editor.params;

import android.view.View;

public final class OwnerViewClickListener11 implements View.OnClickListener {

    public final EditPanelController owner;

    public OwnerViewClickListener11(EditPanelController editPanelController) {
        this.owner = editPanelController;
    }

    @Override
    public final void onClick(View view) {
        EditPanelController.onToggleClick(this.owner, view);
    }
}
