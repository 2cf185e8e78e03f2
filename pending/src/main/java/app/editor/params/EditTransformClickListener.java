/*
 * Sends each click to EditPanelController.m20editTransform$lambda0 with the controller captured at
 * construction and the clicked view.
 */
package app.editor.params;

import android.view.View;

public final class EditTransformClickListener implements View.OnClickListener {
    public final /* synthetic */ EditPanelController f$0;

    public /* synthetic */ EditTransformClickListener(EditPanelController editPanelController) {
        this.f$0 = editPanelController;
    }

    public final void onClick(View view) {
        EditPanelController.m20editTransform$lambda0(this.f$0, view);
    }
}
