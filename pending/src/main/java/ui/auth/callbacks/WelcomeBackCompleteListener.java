package ui.auth.callbacks;

import com.firebase.ui.auth.viewmodel.email.WelcomeBackPasswordHandler;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.S_2;

/**
 * Fires on both outcomes of the task, so g must check the task itself. The S_2 passed is the one
 * captured at construction.
 */
public final class WelcomeBackCompleteListener implements OnCompleteListener {
    public final WelcomeBackPasswordHandler handler;
    public final S_2 authResult;

    public WelcomeBackCompleteListener(WelcomeBackPasswordHandler welcomeBackPasswordHandler, S_2 authResult) {
        this.handler = welcomeBackPasswordHandler;
        this.authResult = authResult;
    }

    @Override
    public final void onComplete(Task task) {
        WelcomeBackPasswordHandler.g(this.handler, this.authResult, task);
    }
}
