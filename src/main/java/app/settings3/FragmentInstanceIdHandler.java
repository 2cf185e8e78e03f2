/*
 * Preference click listener forwarding its FragmentActivity, the InstanceIdResult object and the clicked preference
 * to the nested DevOptionsFragment.ClipboardCopyHandler.onPreferenceClick, returning its handled
 * flag. The constructor takes the fragment before the InstanceIdResult object.
 */
package app.settings3;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.google.firebase.iid.InstanceIdResult;

public final class FragmentInstanceIdHandler implements Preference.OnPreferenceClickListener {

  public final InstanceIdResult instanceId;

  public final FragmentActivity fragment;

  public FragmentInstanceIdHandler(FragmentActivity fragment, InstanceIdResult instanceId) {
    this.fragment = fragment;
    this.instanceId = instanceId;
  }

  @Override()
  public final boolean onPreferenceClick(Preference it) {
    return ClipboardCopyHandler.Companion.onPreferenceClick(fragment, instanceId, it);
  }
}
