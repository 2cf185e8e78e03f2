/*
 * OnCompleteListener that passes its FragmentActivity and the finished Task, whether it succeeded or
 * failed, to DevOptionsFragment.onTaskResult.
 */
package app.settings3;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskCompleteHandler implements OnCompleteListener {

  public final FragmentActivity fragment;

  public TaskCompleteHandler(FragmentActivity fragment) {
    this.fragment = fragment;
  }

  @Override()
  public final void onComplete(final Task it) {
    DevOptionsFragment.onTaskResult(fragment, it);
  }
}
