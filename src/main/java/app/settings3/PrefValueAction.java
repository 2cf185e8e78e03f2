/*
 * Preference change listener passing its DevOptionsFragment, the preference and the new value to
 * DevOptionsFragment.onSkuPrefChange; a true result lets the value be stored.
 */
package app.settings3;

import androidx.preference.Preference;

public final class PrefValueAction implements Preference.OnPreferenceChangeListener {

  public final DevOptionsFragment settings;

  public PrefValueAction(DevOptionsFragment settings) {
    this.settings = settings;
  }

  @Override()
  public final boolean onPreferenceChange(Preference preference, final Object newValue) {
    return DevOptionsFragment.onSkuPrefChange(settings, preference, newValue);
  }
}
