package com.prinovo.app.motion.activities;

/**
 * Runs handleTimedRun with the activity and the time value fixed at construction.
 */
public final class EditActivityTimeRunnable implements Runnable {
   public final EditActivity activity;
   public final long time;

   public EditActivityTimeRunnable(EditActivity activity, long time) {
      this.activity = activity;
      this.time = time;
   }

   @Override
   public final void run() {
      EditActivity.handleTimedRun(this.activity, this.time);
   }
}
