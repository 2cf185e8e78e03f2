/*
 * Preference click listener passing its DevOptionsFragment and the clicked preference to
 * DevOptionsFragment.onClearDataPref, returning its handled flag.
 */
package app.settings3;

import androidx.preference.Preference;

public final class PrefSelectHandler implements Preference.OnPreferenceClickListener {

  public final DevOptionsFragment settings;

  public PrefSelectHandler(DevOptionsFragment settings) {
    this.settings = settings;
  }

  @Override()
  public final boolean onPreferenceClick(Preference preference) {
    return DevOptionsFragment.onClearDataPref(settings, preference);
  }
}
