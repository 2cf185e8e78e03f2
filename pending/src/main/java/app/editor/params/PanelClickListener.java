/*
 * Sends each click to EditPanelController.onPanelClick with the controller held since construction
 * and the clicked view.
 */
package app.editor.params;

import android.view.View;

public final class PanelClickListener implements View.OnClickListener {
    public final EditPanelController owner;

    public PanelClickListener(EditPanelController owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        EditPanelController.onPanelClick(this.owner, view);
    }
}
