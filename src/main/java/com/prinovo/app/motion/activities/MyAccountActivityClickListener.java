package com.prinovo.app.motion.activities;

import android.view.View;

/**
 * Forwards clicks to MyAccountActivity.handleClick along with the activity it was built with.
 */
public final class MyAccountActivityClickListener implements View.OnClickListener {
   public final MyAccountActivity activity;

   public MyAccountActivityClickListener(MyAccountActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      MyAccountActivity.handleClick(this.activity, view);
   }
}
