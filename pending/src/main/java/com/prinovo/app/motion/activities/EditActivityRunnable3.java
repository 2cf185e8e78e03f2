package com.prinovo.app.motion.activities;

/**
 * Runs EditActivity.handleRun on the activity given at construction.
 */
public final class EditActivityRunnable3 implements Runnable {
   public final EditActivity activity;

   public EditActivityRunnable3(EditActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      EditActivity.handleRun(this.activity);
   }
}
