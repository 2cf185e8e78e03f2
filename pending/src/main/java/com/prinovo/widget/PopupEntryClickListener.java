/*
 * Click listener for one entry of a popup. It captures six values when built: the PresetOption, a
 * Function1 callback, the popup binding, a Map.Entry, the PopupWindow and the CancelClickListener2
 * host. On each click it passes all six plus the clicked view to
 * CancelClickListener2.handleEntryClick.
 */
package com.prinovo.widget;

import android.view.View;
import android.widget.PopupWindow;

import app.ui.binding.CopyPasteMenuPopupBinding;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class PopupEntryClickListener implements View.OnClickListener {
   public final PresetOption owner;
   public final Function1 callback;
   public final CopyPasteMenuPopupBinding item;
   public final Map.Entry entry;
   public final PopupWindow window;
   public final CancelClickListener2 host;

   public PopupEntryClickListener(PresetOption owner, Function1 callback, CopyPasteMenuPopupBinding item, Map.Entry entry, PopupWindow window, CancelClickListener2 host) {
      super();
      this.owner = owner;
      this.callback = callback;
      this.item = item;
      this.entry = entry;
      this.window = window;
      this.host = host;
   }

   @Override
   public final void onClick(View it) {
      CancelClickListener2.handleEntryClick(this.owner, this.callback, this.item, this.entry, this.window, this.host, it);
   }
}
