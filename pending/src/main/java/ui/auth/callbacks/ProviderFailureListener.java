/*
 * Failure callback that keeps the operation manager, email and password given at construction,
 * then hands them with the exception to the static qu on EmailProviderResponseHandler.
 */
package ui.auth.callbacks;

import com.firebase.ui.auth.util.data.AuthOperationManager;
import com.firebase.ui.auth.viewmodel.email.EmailProviderResponseHandler;
import com.google.android.gms.tasks.OnFailureListener;

public final class ProviderFailureListener implements OnFailureListener {
    public final EmailProviderResponseHandler handler;
    public final AuthOperationManager authOperationManager;
    public final String email;
    public final String password;

    public ProviderFailureListener(EmailProviderResponseHandler emailProviderResponseHandler, AuthOperationManager authOperationManager, String email, String password) {
        this.handler = emailProviderResponseHandler;
        this.authOperationManager = authOperationManager;
        this.email = email;
        this.password = password;
    }

    @Override
    public final void onFailure(Exception exception) {
        // The four captured values go in constructor order, followed by the exception; the fields
        // are final, so they stay as built.
        EmailProviderResponseHandler.qu(this.handler, this.authOperationManager, this.email, this.password, exception);
    }
}
