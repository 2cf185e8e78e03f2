/*
 * Preference click listener passing its DevOptionsFragment and the clicked preference to
 * DevOptionsFragment.onShowInstalledVersions, returning its handled flag.
 */
package app.settings3;

import androidx.preference.Preference;

public final class PrefClickHandler implements Preference.OnPreferenceClickListener {

  public final DevOptionsFragment settings;

  public PrefClickHandler(DevOptionsFragment settings) {
    this.settings = settings;
  }

  @Override()
  public final boolean onPreferenceClick(Preference preference) {
    return DevOptionsFragment.onShowInstalledVersions(settings, preference);
  }
}
