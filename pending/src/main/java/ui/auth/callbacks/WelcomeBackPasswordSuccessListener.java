package ui.auth.callbacks;

import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.viewmodel.email.WelcomeBackPasswordHandler;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;

public final class WelcomeBackPasswordSuccessListener implements OnSuccessListener {
    public final WelcomeBackPasswordHandler handler;
    public final IdpResponse response;

    public WelcomeBackPasswordSuccessListener(WelcomeBackPasswordHandler welcomeBackPasswordHandler, IdpResponse idpResponse) {
        this.handler = welcomeBackPasswordHandler;
        this.response = idpResponse;
    }

    @Override
    public final void onSuccess(Object object) {
        // The success result is cast to AuthResult unchecked. A task yielding another type throws
        // ClassCastException here, before h runs.
        WelcomeBackPasswordHandler.h(this.handler, this.response, (AuthResult)object);
    }
}
