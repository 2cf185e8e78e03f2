/*
 * Preference click listener that fixes one Preference at construction and on click passes the FragmentActivity
 * fragment, that stored preference and the clicked one to
 * AccountPreferenceFragment.updateAccountPreference.
 */
package app.settings3;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

public final class FragmentPreferenceHandler implements Preference.OnPreferenceClickListener {

  public final FragmentActivity fragment;

  public final Preference preference;

  public FragmentPreferenceHandler(FragmentActivity fragment, Preference preference) {
    this.fragment = fragment;
    this.preference = preference;
  }

  @Override()
  public final boolean onPreferenceClick(Preference it) {
    return AccountPreferenceFragment.updateAccountPreference(fragment, preference, it);
  }
}
