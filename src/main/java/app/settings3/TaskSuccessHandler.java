/*
 * OnSuccessListener that hands each task result, with the stored Kotlin Function1, to
 * DevOptionsFragment.invokeCallbackSafely instead of invoking the function itself.
 */
package app.settings3;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class TaskSuccessHandler implements OnSuccessListener {

  public final Function1 callback;

  public TaskSuccessHandler(Function1 callback) {
    this.callback = callback;
  }

  @Override()
  public final void onSuccess(Object param) {
    DevOptionsFragment.invokeCallbackSafely(callback, param);
  }
}
