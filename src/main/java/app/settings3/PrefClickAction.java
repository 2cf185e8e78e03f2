/*
 * Preference click listener passing its DevOptionsFragment and the clicked preference to
 * DevOptionsFragment.onSeedVersionsClick, returning its handled flag.
 */
package app.settings3;

import androidx.preference.Preference;

public final class PrefClickAction implements Preference.OnPreferenceClickListener {

  public final DevOptionsFragment settings;

  public PrefClickAction(DevOptionsFragment settings) {
    this.settings = settings;
  }

  @Override()
  public final boolean onPreferenceClick(Preference preference) {
    return DevOptionsFragment.onSeedVersionsClick(settings, preference);
  }
}
