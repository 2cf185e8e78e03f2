/*
 * OnCompleteListener that passes its YRm fragment and the finished Task, whether it succeeded or
 * failed, to DevOptionsFragment.onTaskResult.
 */
package app.settings3;

import androidx.fragment.app.YRm;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskCompleteHandler implements OnCompleteListener {

  public final YRm fragment;

  public TaskCompleteHandler(YRm fragment) {
    this.fragment = fragment;
  }

  @Override()
  public final void onComplete(final Task it) {
    DevOptionsFragment.onTaskResult(fragment, it);
  }
}
