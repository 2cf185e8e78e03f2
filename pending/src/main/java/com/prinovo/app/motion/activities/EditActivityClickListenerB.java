package com.prinovo.app.motion.activities;

import android.view.View;

/**
 * Forwards clicks to EditActivity.handleClickB with the activity captured at construction.
 */
public final class EditActivityClickListenerB implements View.OnClickListener {
   public final EditActivity activity;

   public EditActivityClickListenerB(EditActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      EditActivity.handleClickB(activity, view);
   }
}
