package ui.auth.callbacks;

import com.firebase.ui.auth.viewmodel.email.EmailLinkSignInHandler;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;

public final class EmailLinkSuccessListener implements OnSuccessListener {
    public final EmailLinkSignInHandler handler;

    public EmailLinkSuccessListener(EmailLinkSignInHandler emailLinkSignInHandler) {
        this.handler = emailLinkSignInHandler;
    }

    @Override
    public final void onSuccess(Object object) {
        // The success result is cast to AuthResult unchecked. Any other result type throws before D3D is
        // reached.
        EmailLinkSignInHandler.D3D(this.handler, (AuthResult)object);
    }
}
