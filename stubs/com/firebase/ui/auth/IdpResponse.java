// Stand-in for FirebaseUI Auth's IdpResponse (see AuthUI): the outcome a sign-in screen puts in
// its result intent.
package com.firebase.ui.auth;

import android.content.Intent;
import androidx.annotation.Nullable;
import java.io.Serializable;

public class IdpResponse implements Serializable {
    static final String EXTRA_IDP_RESPONSE = "extra_idp_response";

    private final FirebaseUiException error;

    IdpResponse(FirebaseUiException error) {
        this.error = error;
    }

    /** The response a sign-in screen returned; null when it returned none. */
    @Nullable
    public static IdpResponse fromResultIntent(@Nullable Intent resultIntent) {
        return resultIntent == null ? null : (IdpResponse) resultIntent.getSerializableExtra(EXTRA_IDP_RESPONSE);
    }

    @Nullable
    public FirebaseUiException getError() {
        return error;
    }

    @Override
    public String toString() {
        return "IdpResponse{error=" + error + "}";
    }
}
