package ui.auth.callbacks;

import com.firebase.ui.auth.viewmodel.email.WelcomeBackPasswordHandler;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.AuthCredential;

public final class WelcomeBackSignInSuccessListener implements OnSuccessListener {
    public final WelcomeBackPasswordHandler handler;
    public final AuthCredential authResult;

    public WelcomeBackSignInSuccessListener(WelcomeBackPasswordHandler welcomeBackPasswordHandler, AuthCredential authResult) {
        this.handler = welcomeBackPasswordHandler;
        this.authResult = authResult;
    }

    @Override
    public final void onSuccess(Object object) {
        // Unchecked cast: the task must produce a AuthResult, otherwise ClassCastException is thrown
        // here. The AuthCredential passed on is the one captured at construction.
        WelcomeBackPasswordHandler.Z(this.handler, this.authResult, (AuthResult)object);
    }
}
