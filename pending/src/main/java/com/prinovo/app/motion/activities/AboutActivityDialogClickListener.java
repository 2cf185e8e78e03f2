package com.prinovo.app.motion.activities;

import android.content.DialogInterface;

/**
 * Dialog button listener that passes the activity, the dialog and the button index to
 * onDialogChoice.
 */
public final class AboutActivityDialogClickListener implements DialogInterface.OnClickListener {
   public final AboutActivity activity;

   public AboutActivityDialogClickListener(AboutActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      AboutActivity.onDialogChoice(this.activity, dialog, which);
   }
}
