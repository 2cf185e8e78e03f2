package ui.auth.callbacks;

import com.firebase.ui.auth.util.data.EmailLinkPersistenceManager;
import com.firebase.ui.auth.viewmodel.email.EmailLinkSignInHandler;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;

public final class EmailLinkPersistSuccessListener implements OnSuccessListener {
    public final EmailLinkSignInHandler handler;
    public final EmailLinkPersistenceManager persistenceManager;

    public EmailLinkPersistSuccessListener(EmailLinkSignInHandler emailLinkSignInHandler, EmailLinkPersistenceManager emailLinkPersistenceManager) {
        this.handler = emailLinkSignInHandler;
        this.persistenceManager = emailLinkPersistenceManager;
    }

    @Override
    public final void onSuccess(Object object) {
        // The result is cast to AuthResult unchecked. BW also receives the persistence manager fixed at
        // construction, not one taken from the result.
        EmailLinkSignInHandler.BW(this.handler, this.persistenceManager, (AuthResult)object);
    }
}
