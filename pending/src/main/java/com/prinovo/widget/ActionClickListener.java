/*
 * Click listener that keeps one popup binding and, on every click, passes that binding with the
 * clicked view to CancelClickListener2.processEntryClick.
 */
package com.prinovo.widget;

import android.view.View;

import app.ui.binding.CopyPasteMenuPopupBinding;

public final class ActionClickListener implements View.OnClickListener {
   public final CopyPasteMenuPopupBinding handler;

   public ActionClickListener(CopyPasteMenuPopupBinding handler) {
      super();
      this.handler = handler;
   }

   @Override
   public final void onClick(View it) {
      CancelClickListener2.processEntryClick(this.handler, it);
   }
}
