package com.prinovo.app.motion.activities;

import com.prinovo.app.motion.scene.SceneElement;

/**
 * Holds the SceneElement reference passed in. handleElementRun receives that same object when the
 * runnable executes.
 */
public final class EditActivityElementRunnable implements Runnable {
   public final EditActivity activity;
   public final SceneElement element;

   public EditActivityElementRunnable(EditActivity activity, SceneElement element) {
      this.activity = activity;
      this.element = element;
   }

   @Override
   public final void run() {
      EditActivity.handleElementRun(this.activity, this.element);
   }
}
