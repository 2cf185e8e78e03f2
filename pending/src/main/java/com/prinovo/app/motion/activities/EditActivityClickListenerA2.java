package com.prinovo.app.motion.activities;

import android.view.View;

/**
 * Forwards clicks to EditActivity.handleClickA2 with the activity captured at construction.
 */
public final class EditActivityClickListenerA2 implements View.OnClickListener {
   public final EditActivity activity;

   public EditActivityClickListenerA2(EditActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      EditActivity.handleClickA2(this.activity, view);
   }
}
