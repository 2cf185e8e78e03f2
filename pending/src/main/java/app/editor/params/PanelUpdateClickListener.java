/*
 * Routes each click to EditPanelController.onUpdateClick with the controller captured at
 * construction and the clicked view.
 */
package app.editor.params;

import android.view.View;

public final class PanelUpdateClickListener implements View.OnClickListener {
   public final EditPanelController owner;

   public PanelUpdateClickListener(EditPanelController owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      EditPanelController.onUpdateClick(this.owner, view);
   }
}
