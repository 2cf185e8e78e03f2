package ui.auth.callbacks;

import com.firebase.ui.auth.viewmodel.email.WelcomeBackPasswordHandler;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;

/**
 * Fires on both outcomes of the task, so g must check the task itself. The AuthCredential passed is the one
 * captured at construction.
 */
public final class WelcomeBackCompleteListener implements OnCompleteListener {
    public final WelcomeBackPasswordHandler handler;
    public final AuthCredential authResult;

    public WelcomeBackCompleteListener(WelcomeBackPasswordHandler welcomeBackPasswordHandler, AuthCredential authResult) {
        this.handler = welcomeBackPasswordHandler;
        this.authResult = authResult;
    }

    @Override
    public final void onComplete(Task task) {
        WelcomeBackPasswordHandler.g(this.handler, this.authResult, task);
    }
}
