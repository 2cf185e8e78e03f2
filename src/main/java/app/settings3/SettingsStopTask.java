/*
 * Runnable capturing a DevOptionsFragment and passing it to the static
 * DevOptionsFragment.clearAccountCaches when run.
 */
package app.settings3;

public final class SettingsStopTask implements Runnable {

  public final DevOptionsFragment settings;

  public SettingsStopTask(DevOptionsFragment settings) {
    this.settings = settings;
  }

  @Override
  public final void run() {
    DevOptionsFragment.clearAccountCaches(settings);
  }
}
