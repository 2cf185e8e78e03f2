package ui.auth.callbacks;

import com.firebase.ui.auth.util.data.EmailLinkPersistenceManager;
import com.firebase.ui.auth.viewmodel.email.EmailLinkSignInHandler;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;

/**
 * Called whether the task succeeded or failed. g receives the persistence manager and AuthCredential captured
 * at construction plus the task, and must inspect the task for the outcome.
 */
public final class EmailLinkCompleteListener implements OnCompleteListener {
    public final EmailLinkSignInHandler handler;
    public final EmailLinkPersistenceManager persistenceManager;
    public final AuthCredential authResult;

    public EmailLinkCompleteListener(EmailLinkSignInHandler emailLinkSignInHandler, EmailLinkPersistenceManager emailLinkPersistenceManager, AuthCredential authResult) {
        this.handler = emailLinkSignInHandler;
        this.persistenceManager = emailLinkPersistenceManager;
        this.authResult = authResult;
    }

    @Override
    public final void onComplete(Task task) {
        EmailLinkSignInHandler.g(this.handler, this.persistenceManager, this.authResult, task);
    }
}
