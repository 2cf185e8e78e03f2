/*
 * Sends each click to EditPanelController.m21onClickView$lambda1 with the controller captured at
 * construction and the clicked view.
 */
package app.editor.params;

import android.view.View;

public final class EditPanelViewClickListener implements View.OnClickListener {
    public final /* synthetic */ EditPanelController f$0;

    public /* synthetic */ EditPanelViewClickListener(EditPanelController editPanelController) {
        this.f$0 = editPanelController;
    }

    public final void onClick(View view) {
        EditPanelController.m21onClickView$lambda1(this.f$0, view);
    }
}
