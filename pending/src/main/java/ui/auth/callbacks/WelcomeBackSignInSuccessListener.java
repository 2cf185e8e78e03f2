package ui.auth.callbacks;

import com.firebase.ui.auth.viewmodel.email.WelcomeBackPasswordHandler;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.J_2;
import com.google.firebase.auth.S_2;

public final class WelcomeBackSignInSuccessListener implements OnSuccessListener {
    public final WelcomeBackPasswordHandler handler;
    public final S_2 authResult;

    public WelcomeBackSignInSuccessListener(WelcomeBackPasswordHandler welcomeBackPasswordHandler, S_2 authResult) {
        this.handler = welcomeBackPasswordHandler;
        this.authResult = authResult;
    }

    @Override
    public final void onSuccess(Object object) {
        // Unchecked cast: the task must produce a J_2, otherwise ClassCastException is thrown
        // here. The S_2 passed on is the one captured at construction.
        WelcomeBackPasswordHandler.Z(this.handler, this.authResult, (J_2)object);
    }
}
