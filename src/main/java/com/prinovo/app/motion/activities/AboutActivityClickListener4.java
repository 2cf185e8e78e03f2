package com.prinovo.app.motion.activities;

import android.view.View;

/**
 * Forwards clicks to onCopyClick with the activity, the view, and the url captured at
 * construction.
 */
public final class AboutActivityClickListener4 implements View.OnClickListener {
   public final AboutActivity activity;
   public final String url;

   public AboutActivityClickListener4(AboutActivity activity, String url) {
      this.activity = activity;
      this.url = url;
   }

   @Override
   public final void onClick(View view) {
      AboutActivity.DiagnosticDialogCoroutine.Callbacks.onCopyClick(this.activity, this.url, view);
   }
}
