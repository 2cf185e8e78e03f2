/*
 * OnCompleteListener that forwards its DevOptionsFragment, FirebaseRemoteConfig object and FragmentActivity, together
 * with the finished Task, to DevOptionsFragment.onRemoteConfigFetchClick. It fires on success and
 * failure alike, so that method gets every outcome and must check the Task itself.
 */
package app.settings3;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfigTaskHandler implements OnCompleteListener {

  public final DevOptionsFragment settings;

  public final FirebaseRemoteConfig remoteConfig;

  public final FragmentActivity fragment;

  public RemoteConfigTaskHandler(DevOptionsFragment settings,
      FirebaseRemoteConfig remoteConfig, FragmentActivity fragment) {
    this.settings = settings;
    this.remoteConfig = remoteConfig;
    this.fragment = fragment;
  }

  @Override()
  public final void onComplete(Task it) {
    DevOptionsFragment.onRemoteConfigFetchClick(settings, remoteConfig, fragment, it);
  }
}
