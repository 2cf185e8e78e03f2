package com.prinovo.app.motion.activities;

import android.view.View;

/**
 * Forwards clicks to EditActivity.handleClickF with the activity captured at construction.
 */
public final class EditActivityClickListenerF implements View.OnClickListener {
   public final EditActivity activity;

   public EditActivityClickListenerF(EditActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      EditActivity.handleClickF(this.activity, view);
   }
}
