/*
 * Failure callback that hands the exception, with the WelcomeBackPasswordHandler captured at
 * construction, to the static r5 on that class.
 */
package ui.auth.callbacks;

import com.firebase.ui.auth.viewmodel.email.WelcomeBackPasswordHandler;
import com.google.android.gms.tasks.OnFailureListener;

public final class WelcomeBackFailureListener implements OnFailureListener {
    public final WelcomeBackPasswordHandler handler;

    public WelcomeBackFailureListener(WelcomeBackPasswordHandler welcomeBackPasswordHandler) {
        this.handler = welcomeBackPasswordHandler;
    }

    @Override
    public final void onFailure(Exception exception) {
        // Reached only when the task fails.
        WelcomeBackPasswordHandler.r5(this.handler, exception);
    }
}
