package com.prinovo.app.motion.activities;

import android.content.DialogInterface;

/**
 * Holds no state. It forwards the dialog and the pressed button index to onNegativeButtonClick.
 */
public final class AboutActivityDialogClickListenerB implements DialogInterface.OnClickListener {
   @Override
   public final void onClick(DialogInterface dialog, int which) {
      AboutActivity.onNegativeButtonClick(dialog, which);
   }
}
