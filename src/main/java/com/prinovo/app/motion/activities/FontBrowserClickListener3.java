package com.prinovo.app.motion.activities;

import android.view.View;

/**
 * Forwards clicks to FontBrowserActivity.onOpenDrawerClick with the activity captured at
 * construction.
 */
public final class FontBrowserClickListener3 implements View.OnClickListener {
   public final FontBrowserActivity activity;

   public FontBrowserClickListener3(FontBrowserActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      FontBrowserActivity.onOpenDrawerClick(this.activity, view);
   }
}
