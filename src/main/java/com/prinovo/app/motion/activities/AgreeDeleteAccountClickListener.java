package com.prinovo.app.motion.activities;

import android.view.View;

/**
 * Forwards clicks to AgreeDeleteAccountActivity.handleClick together with the activity it was
 * built with.
 */
public final class AgreeDeleteAccountClickListener implements View.OnClickListener {
   public final AgreeDeleteAccountActivity activity;

   public AgreeDeleteAccountClickListener(AgreeDeleteAccountActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      AgreeDeleteAccountActivity.handleClick(this.activity, view);
   }
}
