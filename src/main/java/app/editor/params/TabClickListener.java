/*
 * Forwards a tab click to TabbedToolbarFragment.onTabClick with the fragment, the TabEntry, two
 * lists and an int index, plus the clicked view. The index is fixed when the listener is built,
 * while both lists are kept by reference.
 */
package app.editor.params;

import android.view.View;

import app.editor.params.TabbedToolbarFragment.TabEntry;

import java.util.List;

public final class TabClickListener implements View.OnClickListener {
   public final TabbedToolbarFragment owner;
   public final TabEntry tab;
   public final List list;
   public final int index;
   public final List list2;
   public TabClickListener(TabbedToolbarFragment owner, TabEntry tab, List list, int index, List list2) {
      this.owner = owner;
      this.tab = tab;
      this.list = list;
      this.index = index;
      this.list2 = list2;
   }

   @Override
   public final void onClick(View view) {
      TabbedToolbarFragment.onTabClick(this.owner, this.tab, this.list, this.index, this.list2, view);
   }
}
