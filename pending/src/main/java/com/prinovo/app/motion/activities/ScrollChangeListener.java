package com.prinovo.app.motion.activities;

import android.view.View;

import app.ui.binding.ListDropdownBinding;

/**
 * Passes each scroll change, current then previous offsets, with the ListDropdownBinding to
 * DropdownMenu.updateScrollIndicators.
 */
public final class ScrollChangeListener implements View.OnScrollChangeListener {
   public final ListDropdownBinding listener;

   public ScrollChangeListener(ListDropdownBinding listener) {
      this.listener = listener;
   }

   @Override
   public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
      DropdownMenu.updateScrollIndicators(this.listener, view, scrollX, scrollY, oldScrollX, oldScrollY);
   }
}
