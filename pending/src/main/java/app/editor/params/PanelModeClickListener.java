/*
 * Forwards each click to EditPanelController.onModeClick, passing the controller captured at
 * construction and the clicked view.
 */
package app.editor.params;

import android.view.View;

public final class PanelModeClickListener implements View.OnClickListener {
    public final EditPanelController owner;

    public PanelModeClickListener(EditPanelController owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        EditPanelController.onModeClick(this.owner, view);
    }
}
