package ui.auth.callbacks;

import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.util.data.EmailLinkPersistenceManager;
import com.firebase.ui.auth.viewmodel.email.EmailLinkSignInHandler;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;

/**
 * Continuation whose return value becomes the chained task's result. r5 gets the handler,
 * persistence manager, AuthCredential and response captured at construction, plus the preceding task, which
 * may have failed.
 */
public final class EmailLinkContinuation implements Continuation {
    public final EmailLinkSignInHandler handler;
    public final EmailLinkPersistenceManager persistenceManager;
    public final AuthCredential authResult;
    public final IdpResponse response;

    public EmailLinkContinuation(EmailLinkSignInHandler emailLinkSignInHandler, EmailLinkPersistenceManager emailLinkPersistenceManager, AuthCredential authResult, IdpResponse idpResponse) {
        this.handler = emailLinkSignInHandler;
        this.persistenceManager = emailLinkPersistenceManager;
        this.authResult = authResult;
        this.response = idpResponse;
    }

    @Override
    public final Object then(Task task) {
        return EmailLinkSignInHandler.r5(this.handler, this.persistenceManager, this.authResult, this.response, task);
    }
}
