/*
 * Runnable capturing a DevOptionsFragment and passing it to the static
 * DevOptionsFragment.resetSkuCache when run.
 */
package app.settings3;

public final class SettingsRefreshTask implements Runnable {

  public final DevOptionsFragment settings;

  public SettingsRefreshTask(DevOptionsFragment settings) {
    this.settings = settings;
  }

  @Override
  public final void run() {
    DevOptionsFragment.resetSkuCache(settings);
  }
}
