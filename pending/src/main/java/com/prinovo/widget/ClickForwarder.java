/*
 * Click listener that holds a WidgetData and a PopupMenu.PlayerDefaults, and forwards every click,
 * with both and the clicked view, to PlayerDefaults.ClickHandler.handleClick.
 */
package com.prinovo.widget;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {
   public final WidgetData owner;
   public final PopupMenu.PlayerDefaults listener;

   public ClickForwarder(WidgetData owner, PopupMenu.PlayerDefaults listener) {
      super();
      this.owner = owner;
      this.listener = listener;
   }

   @Override
   public final void onClick(View it) {
      PopupMenu.PlayerDefaults.ClickHandler.handleClick(this.owner, this.listener, it);
   }
}
