/*
 * Failure callback that passes the exception, with the EmailLinkSignInHandler captured at
 * construction, to the static Z on that class.
 */
package ui.auth.callbacks;

import com.firebase.ui.auth.viewmodel.email.EmailLinkSignInHandler;
import com.google.android.gms.tasks.OnFailureListener;

public final class EmailLinkFailureListener implements OnFailureListener {
    public final EmailLinkSignInHandler handler;

    public EmailLinkFailureListener(EmailLinkSignInHandler emailLinkSignInHandler) {
        this.handler = emailLinkSignInHandler;
    }

    @Override
    public final void onFailure(Exception exception) {
        // Reached only when the task fails, so successes never take this path.
        EmailLinkSignInHandler.Z(this.handler, exception);
    }
}
