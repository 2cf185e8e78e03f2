/*
 * Preference click listener passing its DevOptionsFragment and the clicked preference to
 * DevOptionsFragment.onClearDataClick, returning its handled flag.
 */
package app.settings3;

import androidx.preference.Preference;

public final class PrefLinkHandler implements Preference.OnPreferenceClickListener {

  public final DevOptionsFragment settings;

  public PrefLinkHandler(DevOptionsFragment settings) {
    this.settings = settings;
  }

  @Override()
  public final boolean onPreferenceClick(Preference preference) {
    return DevOptionsFragment.onClearDataClick(settings, preference);
  }
}
