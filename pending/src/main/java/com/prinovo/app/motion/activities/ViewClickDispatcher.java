package com.prinovo.app.motion.activities;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Forwards clicks to AlertDialogBuilder.dispatchClick with the Function1 callback and the target
 * fixed at construction.
 */
public final class ViewClickDispatcher implements View.OnClickListener {
   public final Function1 callback;
   public final AlertDialogBuilder target;

   public ViewClickDispatcher(Function1 callback, AlertDialogBuilder target) {
      this.callback = callback;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      AlertDialogBuilder.dispatchClick(this.callback, this.target, view);
   }
}
