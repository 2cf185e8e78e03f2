/*
 * Preference click listener passing its FragmentActivity and DevOptionsFragment, plus the clicked
 * preference, to DevOptionsFragment.onLocaleClick and returning that handled flag.
 */
package app.settings3;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

public final class FragmentPrefHandler implements Preference.OnPreferenceClickListener {

  public final FragmentActivity fragment;

  public final DevOptionsFragment settings;

  public FragmentPrefHandler(FragmentActivity fragment, DevOptionsFragment settings) {
    this.fragment = fragment;
    this.settings = settings;
  }

  @Override()
  public final boolean onPreferenceClick(Preference preference) {
    return DevOptionsFragment.onLocaleClick(fragment, settings, preference);
  }
}
