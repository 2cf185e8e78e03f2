/*
 * Runnable capturing a DevOptionsFragment and passing it to the static
 * DevOptionsFragment.refreshBillingStatus when run.
 */
package app.settings3;

public final class SettingsSyncTask implements Runnable {

  public final DevOptionsFragment settings;

  public SettingsSyncTask(DevOptionsFragment settings) {
    this.settings = settings;
  }

  @Override
  public final void run() {
    DevOptionsFragment.refreshBillingStatus(settings);
  }
}
