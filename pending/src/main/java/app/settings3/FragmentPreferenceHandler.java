/*
 * Preference click listener that fixes one Preference at construction and on click passes the YRm
 * fragment, that stored preference and the clicked one to
 * AccountPreferenceFragment.updateAccountPreference.
 */
package app.settings3;

import androidx.fragment.app.YRm;
import androidx.preference.Preference;

public final class FragmentPreferenceHandler implements Preference.OnPreferenceClickListener {

  public final YRm fragment;

  public final Preference preference;

  public FragmentPreferenceHandler(YRm fragment, Preference preference) {
    this.fragment = fragment;
    this.preference = preference;
  }

  @Override()
  public final boolean onPreferenceClick(Preference it) {
    return AccountPreferenceFragment.updateAccountPreference(fragment, preference, it);
  }
}
