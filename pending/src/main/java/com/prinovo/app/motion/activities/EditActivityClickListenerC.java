package com.prinovo.app.motion.activities;

import android.view.View;

/**
 * Forwards clicks to EditActivity.handleClickC with the activity captured at construction.
 */
public final class EditActivityClickListenerC implements View.OnClickListener {
   public final EditActivity activity;

   public EditActivityClickListenerC(EditActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      EditActivity.handleClickC(this.activity, view);
   }
}
