/*
 * Sends each click to EditPanelController.m22onClickView$lambda3 with the controller captured at
 * construction and the clicked view.
 */
package app.editor.params;

import android.view.View;

public final class EditPanelClickListener implements View.OnClickListener {
    public final /* synthetic */ EditPanelController f$0;

    public /* synthetic */ EditPanelClickListener(EditPanelController editPanelController) {
        this.f$0 = editPanelController;
    }

    public final void onClick(View view) {
        EditPanelController.m22onClickView$lambda3(this.f$0, view);
    }
}
