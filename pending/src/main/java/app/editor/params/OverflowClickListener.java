/*
 * Forwards a click to SettingOverflowFragment.onOverflowClicked. It passes the captured fragment,
 * the list stored as passed at construction, and the clicked view.
 */
package app.editor.params;

import android.view.View;

import java.util.List;

public final class OverflowClickListener implements View.OnClickListener {
   public final SettingOverflowFragment owner;
   public final List list;
   public OverflowClickListener(SettingOverflowFragment owner, List list) {
      this.owner = owner;
      this.list = list;
   }

   @Override
   public final void onClick(View view) {
      SettingOverflowFragment.onOverflowClicked(this.owner, this.list, view);
   }
}
