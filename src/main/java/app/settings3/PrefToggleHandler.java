/*
 * Preference click listener passing its DevOptionsFragment and the clicked preference to
 * DevOptionsFragment.onAdDebuggerClick, returning its handled flag.
 */
package app.settings3;

import androidx.preference.Preference;

public final class PrefToggleHandler implements Preference.OnPreferenceClickListener {

  public final DevOptionsFragment settings;

  public PrefToggleHandler(DevOptionsFragment settings) {
    this.settings = settings;
  }

  @Override()
  public final boolean onPreferenceClick(Preference preference) {
    return DevOptionsFragment.onAdDebuggerClick(settings, preference);
  }
}
