/*
 * Preference click listener passing its DevOptionsFragment and the clicked preference to
 * DevOptionsFragment.onResetPopups, returning its handled flag.
 */
package app.settings3;

import androidx.preference.Preference;

public final class PrefLinkAction implements Preference.OnPreferenceClickListener {

  public final DevOptionsFragment settings;

  public PrefLinkAction(DevOptionsFragment settings) {
    this.settings = settings;
  }

  @Override()
  public final boolean onPreferenceClick(Preference preference) {
    return DevOptionsFragment.onResetPopups(settings, preference);
  }
}
