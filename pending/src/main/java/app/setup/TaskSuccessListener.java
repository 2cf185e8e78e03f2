/*
 * Passes a Task's success result to TokenFetcher.TokenFetchAction.handleSuccess together with the
 * Function1 callback captured at construction; the result arrives untyped as Object.
 */
package app.setup;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class TaskSuccessListener implements OnSuccessListener {
   public final Function1 callback;

   public TaskSuccessListener(Function1 callback) {
      this.callback = callback;
   }

   @Override
   public final void onSuccess(Object result) {
      TokenFetcher.TokenFetchAction.handleSuccess(this.callback, result);
   }
}
