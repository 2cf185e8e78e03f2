/*
 * Click listener that stores a Function1 callback and its PromptDialog, then forwards every click
 * to PromptDialog.configure with the callback first, the dialog second and the clicked view last.
 */
package com.prinovo.widget;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class FunctionClickListener implements View.OnClickListener {
   public final Function1 callback;
   public final PromptDialog host;

   public FunctionClickListener(Function1 callback, PromptDialog host) {
      super();
      this.callback = callback;
      this.host = host;
   }

   @Override
   public final void onClick(View it) {
      PromptDialog.configure(this.callback, this.host, it);
   }
}
