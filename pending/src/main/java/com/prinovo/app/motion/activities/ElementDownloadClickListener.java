package com.prinovo.app.motion.activities;

import android.view.View;

/**
 * Forwards clicks to ElementDownloadActivity.onCloseClicked along with the activity it was built
 * with.
 */
public final class ElementDownloadClickListener implements View.OnClickListener {
   public final ElementDownloadActivity activity;

   public ElementDownloadClickListener(ElementDownloadActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      ElementDownloadActivity.onCloseClicked(this.activity, view);
   }
}
