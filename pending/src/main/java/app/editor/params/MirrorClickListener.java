/*
 * Sends every click to PointActionsFragment.onMirrorClick with the captured fragment and the
 * clicked view.
 */
package app.editor.params;

import android.view.View;

public final class MirrorClickListener implements View.OnClickListener {
   public final PointActionsFragment owner;

   public MirrorClickListener(PointActionsFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      PointActionsFragment.onMirrorClick(this.owner, view);
   }
}
