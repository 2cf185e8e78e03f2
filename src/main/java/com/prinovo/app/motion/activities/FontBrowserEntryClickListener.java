package com.prinovo.app.motion.activities;

import android.view.View;

import app.ui.binding.OptionsBinding;

/**
 * Passes the activity, the OptionsBinding entry this listener was built for, and the clicked view
 * to onSortClick.
 */
public final class FontBrowserEntryClickListener implements View.OnClickListener {
   public final FontBrowserActivity activity;
   public final OptionsBinding entry;

   public FontBrowserEntryClickListener(FontBrowserActivity activity, OptionsBinding entry) {
      this.activity = activity;
      this.entry = entry;
   }

   @Override
   public final void onClick(View view) {
      FontBrowserActivity.onSortClick(this.activity, this.entry, view);
   }
}
