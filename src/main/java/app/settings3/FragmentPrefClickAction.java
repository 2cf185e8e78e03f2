/*
 * Preference click listener passing its FragmentActivity and the clicked preference to
 * DevOptionsFragment.onLagNoticeClick, returning its handled flag.
 */
package app.settings3;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

public final class FragmentPrefClickAction implements Preference.OnPreferenceClickListener {

  public final FragmentActivity fragment;

  public FragmentPrefClickAction(FragmentActivity fragment) {
    this.fragment = fragment;
  }

  @Override()
  public final boolean onPreferenceClick(Preference it) {
    return DevOptionsFragment.onLagNoticeClick(fragment, it);
  }
}
