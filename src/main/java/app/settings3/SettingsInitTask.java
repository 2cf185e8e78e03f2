/*
 * Stateless Runnable that calls the static DevOptionsFragment.resetTimestamps when run.
 */
package app.settings3;

public final class SettingsInitTask implements Runnable {

  @Override
  public final void run() {
    DevOptionsFragment.resetTimestamps();
  }
}
