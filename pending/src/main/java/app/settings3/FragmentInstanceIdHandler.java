/*
 * Preference click listener forwarding its YRm fragment, the z9 object and the clicked preference
 * to the nested DevOptionsFragment.ClipboardCopyHandler.onPreferenceClick, returning its handled
 * flag. The constructor takes the fragment before the z9 object.
 */
package app.settings3;

import androidx.fragment.app.YRm;
import androidx.preference.Preference;

import com.google.firebase.iid.z9;

public final class FragmentInstanceIdHandler implements Preference.OnPreferenceClickListener {

  public final z9 instanceId;

  public final YRm fragment;

  public FragmentInstanceIdHandler(YRm fragment, z9 instanceId) {
    this.fragment = fragment;
    this.instanceId = instanceId;
  }

  @Override()
  public final boolean onPreferenceClick(Preference it) {
    return DevOptionsFragment.ClipboardCopyHandler.onPreferenceClick(fragment, instanceId, it);
  }
}
