/*
 * Forwards each click to the static EditPanelController.onActionClick, passing along the
 * controller captured at construction and the view that was clicked.
 */
package app.editor.params;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

    public final EditPanelController owner;

    public ActionClickListener(EditPanelController editPanelController) {
        this.owner = editPanelController;
    }

    @Override
    public final void onClick(View view) {
        EditPanelController.onActionClick(this.owner, view);
    }
}
