package com.prinovo.app.motion.activities;

import android.view.View;

/**
 * Forwards clicks to AboutActivity.onButtonClick with the activity captured at construction.
 */
public final class AboutActivityClickListenerB implements View.OnClickListener {
   public final AboutActivity activity;

   public AboutActivityClickListenerB(AboutActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      AboutActivity.onButtonClick(this.activity, view);
   }
}
