package com.prinovo.app.motion.activities;

import android.content.DialogInterface;

/**
 * Holds no state. It forwards the dialog and the button index to dismissDialog.
 */
public final class ElementDownloadDialogClickListener implements DialogInterface.OnClickListener {
   @Override
   public final void onClick(DialogInterface dialog, int which) {
      ElementDownloadActivity.ImportDialogAction.Callbacks.dismissDialog(dialog, which);
   }
}
