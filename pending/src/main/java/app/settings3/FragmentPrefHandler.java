/*
 * Preference click listener passing its YRm fragment and DevOptionsFragment, plus the clicked
 * preference, to DevOptionsFragment.onLocaleClick and returning that handled flag.
 */
package app.settings3;

import androidx.fragment.app.YRm;
import androidx.preference.Preference;

public final class FragmentPrefHandler implements Preference.OnPreferenceClickListener {

  public final YRm fragment;

  public final DevOptionsFragment settings;

  public FragmentPrefHandler(YRm fragment, DevOptionsFragment settings) {
    this.fragment = fragment;
    this.settings = settings;
  }

  @Override()
  public final boolean onPreferenceClick(Preference preference) {
    return DevOptionsFragment.onLocaleClick(fragment, settings, preference);
  }
}
