/*
 * Preference click listener passing its DevOptionsFragment and the clicked preference to
 * DevOptionsFragment.onInstalledVersionsClick, returning its handled flag.
 */
package app.settings3;

import androidx.preference.Preference;

public final class PrefSwitchHandler implements Preference.OnPreferenceClickListener {

  public final DevOptionsFragment settings;

  public PrefSwitchHandler(DevOptionsFragment settings) {
    this.settings = settings;
  }

  @Override()
  public final boolean onPreferenceClick(Preference preference) {
    return DevOptionsFragment.onInstalledVersionsClick(settings, preference);
  }
}
