package com.prinovo.app.motion.activities;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Task failure listener that passes the exception and this activity to
 * ManageAccountActivity.ErrorHandler.showError.
 */
public final class ManageAccountFailureListener implements OnFailureListener {
   public final ManageAccountActivity activity;

   public ManageAccountFailureListener(ManageAccountActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onFailure(Exception exception) {
      ManageAccountActivity.ErrorHandler.showError(this.activity, exception);
   }
}
