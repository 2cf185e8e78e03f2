/*
 * Forwards a click to TabbedToolbarFragment.onInitButton with the captured fragment, the
 * PanelListBinding fixed at construction, and the clicked view.
 */
package app.editor.params;

import android.view.View;

import app.ui.binding.PanelListBinding;

public final class InitButtonClickListener implements View.OnClickListener {
   public final TabbedToolbarFragment owner;
   public final PanelListBinding info;
   public InitButtonClickListener(TabbedToolbarFragment owner, PanelListBinding info) {
      this.owner = owner;
      this.info = info;
   }

   @Override
   public final void onClick(View view) {
      TabbedToolbarFragment.onInitButton(this.owner, this.info, view);
   }
}
