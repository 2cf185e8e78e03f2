/*
 * Preference change listener passing its DevOptionsFragment, the preference and the proposed value
 * to DevOptionsFragment.onDelayedPrefChange; a true result lets the value be stored.
 */
package app.settings3;

import androidx.preference.Preference;

public final class PrefValueHandler implements Preference.OnPreferenceChangeListener {

  public final DevOptionsFragment settings;

  public PrefValueHandler(DevOptionsFragment settings) {
    this.settings = settings;
  }

  @Override()
  public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
    return DevOptionsFragment.onDelayedPrefChange(settings, preference, newValue);
  }
}
