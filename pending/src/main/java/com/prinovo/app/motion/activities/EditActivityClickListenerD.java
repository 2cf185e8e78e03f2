package com.prinovo.app.motion.activities;

import android.view.View;

/**
 * Forwards clicks to EditActivity.handleClickD with the activity captured at construction.
 */
public final class EditActivityClickListenerD implements View.OnClickListener {
   public final EditActivity activity;

   public EditActivityClickListenerD(EditActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      EditActivity.handleClickD(this.activity, view);
   }
}
