/*
 * Preference click listener passing its FragmentActivity and the clicked preference to
 * DevOptionsFragment.onPrivacyReset, returning its handled flag.
 */
package app.settings3;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

public final class FragmentPrefToggleHandler implements Preference.OnPreferenceClickListener {

  public final FragmentActivity fragment;

  public FragmentPrefToggleHandler(FragmentActivity fragment) {
    this.fragment = fragment;
  }

  @Override()
  public final boolean onPreferenceClick(Preference it) {
    return DevOptionsFragment.onPrivacyReset(fragment, it);
  }
}
