/*
 * Runnable capturing a DevOptionsFragment and passing it to the static
 * DevOptionsFragment.scheduleRefresh when run.
 */
package app.settings3;

public final class SettingsReloadTask implements Runnable {

  public final DevOptionsFragment settings;

  public SettingsReloadTask(DevOptionsFragment settings) {
    this.settings = settings;
  }

  @Override
  public final void run() {
    DevOptionsFragment.scheduleRefresh(settings);
  }
}
