package ui.auth.callbacks;

import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.viewmodel.email.WelcomeBackPasswordHandler;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;

/**
 * Holds no handler. It passes the captured AuthCredential, the response and the previous task to the static
 * D3D, whose value becomes the chained result.
 */
public final class WelcomeBackContinuation implements Continuation {
    public final AuthCredential authResult;
    public final IdpResponse response;

    public WelcomeBackContinuation(AuthCredential authResult, IdpResponse idpResponse) {
        this.authResult = authResult;
        this.response = idpResponse;
    }

    @Override
    public final Object then(Task task) {
        return WelcomeBackPasswordHandler.D3D(this.authResult, this.response, task);
    }
}
