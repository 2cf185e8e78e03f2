/*
 * Click listener holding a PromptDialog and a Function1 callback. Each click forwards the dialog,
 * the callback and the clicked view, in that order, to PromptDialog.onPositiveClick.
 */
package com.prinovo.widget;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ViewFunctionClickListener implements View.OnClickListener {
   public final PromptDialog owner;
   public final Function1 callback;

   public ViewFunctionClickListener(PromptDialog owner, Function1 callback) {
      super();
      this.owner = owner;
      this.callback = callback;
   }

   @Override
   public final void onClick(View it) {
      PromptDialog.onPositiveClick(this.owner, this.callback, it);
   }
}
