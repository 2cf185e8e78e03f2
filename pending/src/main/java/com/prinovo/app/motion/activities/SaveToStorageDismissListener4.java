/*
 * Dismiss listener that keeps one SaveToStorageActivity and, whenever the dialog closes, passes
 * that activity and the dialog to a static callback.
 */
package com.prinovo.app.motion.activities;

import android.content.DialogInterface;

public final class SaveToStorageDismissListener4 implements DialogInterface.OnDismissListener {
  public final SaveToStorageActivity activity;

  public SaveToStorageDismissListener4(SaveToStorageActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    SaveToStorageActivity$Callbacks.finishCanceledAlt(this.activity, dialogInterface);
  }
}
