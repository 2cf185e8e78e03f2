/*
 * When run, calls TabbedToolbarFragment.selectFirstTab with the captured fragment and list. The
 * list is held by reference, so the call gets its contents as they are at run time.
 */
package app.editor.params;

import java.util.List;

public final class SelectFirstTabRunnable implements Runnable {
   public final TabbedToolbarFragment owner;
   public final List list;
   public SelectFirstTabRunnable(TabbedToolbarFragment owner, List list) {
      this.owner = owner;
      this.list = list;
   }

   @Override
   public final void run() {
      TabbedToolbarFragment.selectFirstTab(this.owner, this.list);
   }
}
