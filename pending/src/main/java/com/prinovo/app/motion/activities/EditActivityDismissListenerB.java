package com.prinovo.app.motion.activities;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

/**
 * Passes the stored Function0 and the dismissed dialog to EditActivity.handleDismissB.
 */
public final class EditActivityDismissListenerB implements DialogInterface.OnDismissListener {
   public final Function0 callback;

   public EditActivityDismissListenerB(Function0 callback) {
      this.callback = callback;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      EditActivity.handleDismissB(this.callback, dialog);
   }
}
