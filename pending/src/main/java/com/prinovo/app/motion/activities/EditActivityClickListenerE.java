package com.prinovo.app.motion.activities;

import android.view.View;

/**
 * Forwards clicks to EditActivity.handleClickE with the activity captured at construction.
 */
public final class EditActivityClickListenerE implements View.OnClickListener {
   public final EditActivity activity;

   public EditActivityClickListenerE(EditActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      EditActivity.handleClickE(this.activity, view);
   }
}
