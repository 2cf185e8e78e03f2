/*
 * Completion callback that keeps the email, link and continue URL given at construction and hands
 * them, with the finished task, to the static h on EmailLinkSendEmailHandler.
 */
package ui.auth.callbacks;

import com.firebase.ui.auth.viewmodel.email.EmailLinkSendEmailHandler;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class EmailLinkSendCompleteListener implements OnCompleteListener {
    public final EmailLinkSendEmailHandler handler;
    public final String email;
    public final String link;
    public final String continueUrl;

    public EmailLinkSendCompleteListener(EmailLinkSendEmailHandler emailLinkSendEmailHandler, String email, String link, String continueUrl) {
        this.handler = emailLinkSendEmailHandler;
        this.email = email;
        this.link = link;
        this.continueUrl = continueUrl;
    }

    @Override
    public final void onComplete(Task task) {
        // Runs on success and failure alike, so the outcome must be read from the task.
        EmailLinkSendEmailHandler.h(this.handler, this.email, this.link, this.continueUrl, task);
    }
}
