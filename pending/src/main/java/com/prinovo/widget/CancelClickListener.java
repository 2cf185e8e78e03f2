/*
 * Item-click listener for a list popup. It captures a PopupMenu, its anchor view and the
 * ListPopupWindow when built, then hands them, with each click's parent, view, position and id, to
 * the static PopupMenu.handleItemClick.
 */
package com.prinovo.widget;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

public final class CancelClickListener implements AdapterView.OnItemClickListener {
   public final PopupMenu owner;
   public final View anchorView;
   public final ListPopupWindow popupWindow;

   public CancelClickListener(PopupMenu owner, View anchorView, ListPopupWindow popupWindow) {
      super();
      this.owner = owner;
      this.anchorView = anchorView;
      this.popupWindow = popupWindow;
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      PopupMenu.handleItemClick(this.owner, this.anchorView, this.popupWindow, parent, view, position, id);
   }
}
