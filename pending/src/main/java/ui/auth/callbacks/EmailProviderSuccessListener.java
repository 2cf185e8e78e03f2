package ui.auth.callbacks;

import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.viewmodel.email.EmailProviderResponseHandler;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;

public final class EmailProviderSuccessListener implements OnSuccessListener {
    public final EmailProviderResponseHandler handler;
    public final IdpResponse response;

    public EmailProviderSuccessListener(EmailProviderResponseHandler emailProviderResponseHandler, IdpResponse idpResponse) {
        this.handler = emailProviderResponseHandler;
        this.response = idpResponse;
    }

    @Override
    public final void onSuccess(Object object) {
        // Unchecked cast: a success result that is not a AuthResult throws ClassCastException here. The
        // response passed on is the one captured at construction.
        EmailProviderResponseHandler.h(this.handler, this.response, (AuthResult)object);
    }
}
