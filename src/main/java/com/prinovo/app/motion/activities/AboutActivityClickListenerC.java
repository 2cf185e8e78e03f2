package com.prinovo.app.motion.activities;

import android.view.View;

/**
 * Forwards clicks to AboutActivity.onVersionClicked with the activity captured at construction.
 */
public final class AboutActivityClickListenerC implements View.OnClickListener {
   public final AboutActivity activity;

   public AboutActivityClickListenerC(AboutActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      AboutActivity.onVersionClicked(this.activity, view);
   }
}
