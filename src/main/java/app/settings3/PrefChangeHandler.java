/*
 * Preference change listener passing its DevOptionsFragment, the preference and the proposed value
 * to DevOptionsFragment.onFirebaseEmulatorPref; a true result lets the value be stored.
 */
package app.settings3;

import androidx.preference.Preference;

public final class PrefChangeHandler implements Preference.OnPreferenceChangeListener {

  public final DevOptionsFragment settings;

  public PrefChangeHandler(DevOptionsFragment settings) {
    this.settings = settings;
  }

  @Override()
  public final boolean onPreferenceChange(Preference preference, final Object newValue) {
    return DevOptionsFragment.onFirebaseEmulatorPref(settings, preference, newValue);
  }
}
