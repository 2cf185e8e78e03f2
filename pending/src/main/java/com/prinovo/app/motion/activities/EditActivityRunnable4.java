/*
 * Runnable that holds one EditActivity and, each time it runs, passes that activity to a static
 * show routine.
 */
package com.prinovo.app.motion.activities;

public final class EditActivityRunnable4 implements Runnable {
  public final EditActivity activity;

  public EditActivityRunnable4(EditActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    EditActivity$ViewReadyListener.show(this.activity);
  }
}
