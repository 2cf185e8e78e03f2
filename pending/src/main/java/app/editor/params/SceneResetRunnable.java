/*
 * Wraps SceneSettingsFragment.reset for the captured fragment as a Runnable, so the caller chooses
 * when the reset runs.
 */
package app.editor.params;

public final class SceneResetRunnable implements Runnable {
   public final SceneSettingsFragment owner;

   public SceneResetRunnable(SceneSettingsFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      SceneSettingsFragment.reset(this.owner);
   }
}
