/*
 * Passes each click to EditPanelController.onOptionsClick with the controller captured at
 * construction and the clicked view.
 */
package app.editor.params;

import android.view.View;

public final class PanelOptionsClickListener implements View.OnClickListener {
    public final EditPanelController owner;

    public PanelOptionsClickListener(EditPanelController owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        EditPanelController.onOptionsClick(this.owner, view);
    }
}
