/*
 * Preference click listener passing its FragmentActivity and the clicked preference to
 * DevOptionsFragment.onClearElementDownloads, returning its handled flag.
 */
package app.settings3;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

public final class FragmentPrefLinkHandler implements Preference.OnPreferenceClickListener {

  public final FragmentActivity fragment;

  public FragmentPrefLinkHandler(FragmentActivity fragment) {
    this.fragment = fragment;
  }

  @Override()
  public final boolean onPreferenceClick(Preference it) {
    return DevOptionsFragment.onClearElementDownloads(fragment, it);
  }
}
