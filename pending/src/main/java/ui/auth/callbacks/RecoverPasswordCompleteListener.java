/*
 * Completion callback that pairs an email with a RecoverPasswordHandler and forwards both, with
 * the finished task, to the static h.
 */
package ui.auth.callbacks;

import com.firebase.ui.auth.viewmodel.email.RecoverPasswordHandler;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class RecoverPasswordCompleteListener implements OnCompleteListener {
    public final RecoverPasswordHandler handler;
    public final String email;

    public RecoverPasswordCompleteListener(RecoverPasswordHandler recoverPasswordHandler, String email) {
        this.handler = recoverPasswordHandler;
        this.email = email;
    }

    @Override
    public final void onComplete(Task task) {
        // Fires on success and failure alike, so the outcome must be read from the task.
        RecoverPasswordHandler.h(this.handler, this.email, task);
    }
}
