package com.prinovo.app.motion.activities;

import android.view.View;

/**
 * Forwards clicks to EditActivity.handleClickG with the activity captured at construction.
 */
public final class EditActivityClickListenerG implements View.OnClickListener {
   public final EditActivity activity;

   public EditActivityClickListenerG(EditActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      EditActivity.handleClickG(this.activity, view);
   }
}
