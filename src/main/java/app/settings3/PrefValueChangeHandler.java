/*
 * Preference change listener passing its DevOptionsFragment, the preference and the new value to
 * DevOptionsFragment.onDelayedClick; a true result lets the value be stored.
 */
package app.settings3;

import androidx.preference.Preference;

public final class PrefValueChangeHandler implements Preference.OnPreferenceChangeListener {

  public final DevOptionsFragment settings;

  public PrefValueChangeHandler(DevOptionsFragment settings) {
    this.settings = settings;
  }

  @Override()
  public final boolean onPreferenceChange(Preference preference, Object newValue) {
    return DevOptionsFragment.onDelayedClick(settings, preference, newValue);
  }
}
