/*
 * Failure callback that passes the exception and the captured EmailProviderResponseHandler to the
 * static r5 on that class.
 */
package ui.auth.callbacks;

import com.firebase.ui.auth.viewmodel.email.EmailProviderResponseHandler;
import com.google.android.gms.tasks.OnFailureListener;

public final class EmailProviderFailureListener implements OnFailureListener {
    public final EmailProviderResponseHandler handler;

    public EmailProviderFailureListener(EmailProviderResponseHandler emailProviderResponseHandler) {
        this.handler = emailProviderResponseHandler;
    }

    @Override
    public final void onFailure(Exception exception) {
        // Invoked only when the task fails; success takes no path through this class.
        EmailProviderResponseHandler.r5(this.handler, exception);
    }
}
