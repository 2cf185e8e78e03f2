/*
 * Preference click listener passing its YRm fragment and the clicked preference to
 * DevOptionsFragment.onPrivacyReset, returning its handled flag.
 */
package app.settings3;

import androidx.fragment.app.YRm;
import androidx.preference.Preference;

public final class FragmentPrefToggleHandler implements Preference.OnPreferenceClickListener {

  public final YRm fragment;

  public FragmentPrefToggleHandler(YRm fragment) {
    this.fragment = fragment;
  }

  @Override()
  public final boolean onPreferenceClick(Preference it) {
    return DevOptionsFragment.onPrivacyReset(fragment, it);
  }
}
