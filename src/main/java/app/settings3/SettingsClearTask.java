/*
 * Stateless Runnable that calls the static DevOptionsFragment.exitApp when run.
 */
package app.settings3;

public final class SettingsClearTask implements Runnable {

  @Override
  public final void run() {
    DevOptionsFragment.exitApp();
  }
}
