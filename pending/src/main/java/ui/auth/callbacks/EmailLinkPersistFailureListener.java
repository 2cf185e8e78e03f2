package ui.auth.callbacks;

import com.firebase.ui.auth.util.data.EmailLinkPersistenceManager;
import com.firebase.ui.auth.viewmodel.email.EmailLinkSignInHandler;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.auth.AuthCredential;

/**
 * Failure callback that keeps the persistence manager and AuthCredential captured when it was built, so qu
 * can act on them together with the exception.
 */
public final class EmailLinkPersistFailureListener implements OnFailureListener {
    public final EmailLinkSignInHandler handler;
    public final EmailLinkPersistenceManager persistenceManager;
    public final AuthCredential authResult;

    public EmailLinkPersistFailureListener(EmailLinkSignInHandler emailLinkSignInHandler, EmailLinkPersistenceManager emailLinkPersistenceManager, AuthCredential authResult) {
        this.handler = emailLinkSignInHandler;
        this.persistenceManager = emailLinkPersistenceManager;
        this.authResult = authResult;
    }

    @Override
    public final void onFailure(Exception exception) {
        EmailLinkSignInHandler.qu(this.handler, this.persistenceManager, this.authResult, exception);
    }
}
