/*
 * Failure callback like WelcomeBackFailureListener, but it routes the exception to the static qu
 * instead of r5 on WelcomeBackPasswordHandler.
 */
package ui.auth.callbacks;

import com.firebase.ui.auth.viewmodel.email.WelcomeBackPasswordHandler;
import com.google.android.gms.tasks.OnFailureListener;

public final class WelcomeBackRecoverFailureListener implements OnFailureListener {
    public final WelcomeBackPasswordHandler handler;

    public WelcomeBackRecoverFailureListener(WelcomeBackPasswordHandler welcomeBackPasswordHandler) {
        this.handler = welcomeBackPasswordHandler;
    }

    @Override
    public final void onFailure(Exception exception) {
        // Runs only on failure; the handler is the one fixed at construction.
        WelcomeBackPasswordHandler.qu(this.handler, exception);
    }
}
