/*
 * Preference click listener that forwards its captured FragmentActivity and DevOptionsFragment, plus
 * the clicked preference, to DevOptionsFragment.onRemoteConfigClick and returns that result as the
 * handled flag.
 */
package app.settings3;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

public final class FragmentPrefClickHandler implements Preference.OnPreferenceClickListener {

  public final FragmentActivity fragment;

  public final DevOptionsFragment settings;

  public FragmentPrefClickHandler(FragmentActivity fragment, DevOptionsFragment settings) {
    this.fragment = fragment;
    this.settings = settings;
  }

  @Override()
  public final boolean onPreferenceClick(Preference it) {
    return DevOptionsFragment.onRemoteConfigClick(fragment, settings, it);
  }
}
