/*
 * Click listener binding an ActionPopup.PopupItem to an ActionPopup.ElementSnapshot. Each click
 * passes both objects, in that order, plus the clicked view to the static
 * ElementSnapshot.ClickHandler.handleClick.
 */
package com.prinovo.widget;

import android.view.View;

public final class DelegatingClickListener implements View.OnClickListener {
   public final ActionPopup.PopupItem owner;
   public final ActionPopup.ElementSnapshot listener;

   public DelegatingClickListener(ActionPopup.PopupItem owner, ActionPopup.ElementSnapshot listener) {
      super();
      this.owner = owner;
      this.listener = listener;
   }

   @Override
   public final void onClick(View it) {
      ActionPopup.ElementSnapshot.ClickHandler.handleClick(this.owner, this.listener, it);
   }
}
