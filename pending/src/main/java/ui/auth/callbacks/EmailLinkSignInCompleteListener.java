/*
 * Completion callback binding an email to the sign-in handler; when the task finishes, it passes
 * both and the task to the static h.
 */
package ui.auth.callbacks;

import com.firebase.ui.auth.viewmodel.email.EmailLinkSignInHandler;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class EmailLinkSignInCompleteListener implements OnCompleteListener {
    public final EmailLinkSignInHandler handler;
    public final String email;

    public EmailLinkSignInCompleteListener(EmailLinkSignInHandler emailLinkSignInHandler, String email) {
        this.handler = emailLinkSignInHandler;
        this.email = email;
    }

    @Override
    public final void onComplete(Task task) {
        // Called whatever the task's outcome.
        EmailLinkSignInHandler.h(this.handler, this.email, task);
    }
}
