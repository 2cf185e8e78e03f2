package com.prinovo.app.motion.activities;

import android.content.DialogInterface;

/**
 * Runs when the dialog is cancelled and forwards it, with the activity, to
 * EditActivity.handleCancel.
 */
public final class EditActivityCancelListener2 implements DialogInterface.OnCancelListener {
   public final EditActivity activity;

   public EditActivityCancelListener2(EditActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onCancel(DialogInterface dialog) {
      EditActivity.handleCancel(this.activity, dialog);
   }
}
