/*
 * Routes a Task failure to the static RemoteConfigInitializer.onFailure, passing the initializer
 * captured at construction and the exception the task reported.
 */
package app.setup;

import com.google.android.gms.tasks.OnFailureListener;

public final class TaskFailureHandler implements OnFailureListener {

   public final RemoteConfigInitializer initializer;

   public TaskFailureHandler(RemoteConfigInitializer handler) {
      this.initializer = handler;
   }

   @Override
   public final void onFailure(Exception ex) {
      RemoteConfigInitializer.onFailure(this.initializer, ex);
   }
}
