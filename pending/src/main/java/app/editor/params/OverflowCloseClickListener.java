/*
 * Passes every click to SettingOverflowFragment.onCloseClicked with the fragment captured at
 * construction and the clicked view.
 */
package app.editor.params;

import android.view.View;

public final class OverflowCloseClickListener implements View.OnClickListener {
   public final SettingOverflowFragment owner;

   public OverflowCloseClickListener(SettingOverflowFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      SettingOverflowFragment.onCloseClicked(this.owner, view);
   }
}
