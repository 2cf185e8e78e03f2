package com.prinovo.app.motion.activities;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

/**
 * Passes the stored Function0 and the dismissed dialog to EditActivity.handleDismiss3.
 */
public final class EditActivityDismissListener3 implements DialogInterface.OnDismissListener {
   public final Function0 callback;

   public EditActivityDismissListener3(Function0 callback) {
      this.callback = callback;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      EditActivity.handleDismiss3(this.callback, dialog);
   }
}
