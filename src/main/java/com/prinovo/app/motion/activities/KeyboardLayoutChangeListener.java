package com.prinovo.app.motion.activities;

import android.view.View;

/**
 * Forwards every layout change, new bounds then old bounds in the order received, to
 * KeyboardActivity.notifyLayoutChange.
 */
public final class KeyboardLayoutChangeListener implements View.OnLayoutChangeListener {
   public final KeyboardActivity activity;

   public KeyboardLayoutChangeListener(KeyboardActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      KeyboardActivity.notifyLayoutChange(this.activity, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
   }
}
