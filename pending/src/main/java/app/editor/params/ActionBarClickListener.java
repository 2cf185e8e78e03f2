/*
 * Forwards every click to ElementActionBarFragment.onActionClick. It passes the fragment captured
 * at construction together with the clicked view.
 */
package app.editor.params;

import android.view.View;

public final class ActionBarClickListener implements View.OnClickListener {
   public final ElementActionBarFragment owner;
   public ActionBarClickListener(ElementActionBarFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      ElementActionBarFragment.onActionClick(this.owner, view);
   }
}
