// Stand-in for FirebaseUI Auth's IdpResponse (see AuthUI): the outcome a sign-in screen returns.
package com.firebase.ui.auth;

import android.content.Intent;
import androidx.annotation.Nullable;

public class IdpResponse {
    private final String providerType;
    private final String email;
    private final FirebaseUiException error;

    IdpResponse(String providerType, String email, FirebaseUiException error) {
        this.providerType = providerType;
        this.email = email;
        this.error = error;
    }

    /** Reads the response a sign-in screen put in its result; null when it returned none. */
    @Nullable
    public static IdpResponse fromResultIntent(@Nullable Intent resultIntent) {
        if (resultIntent == null || !resultIntent.hasExtra("providerType")) {
            return null;
        }
        String message = resultIntent.getStringExtra("error");
        return new IdpResponse(resultIntent.getStringExtra("providerType"), resultIntent.getStringExtra("email"),
                message == null ? null : new FirebaseUiException(resultIntent.getIntExtra("errorCode", 0), message));
    }

    @Nullable
    public String getProviderType() {
        return providerType;
    }

    @Nullable
    public String getEmail() {
        return email;
    }

    @Nullable
    public FirebaseUiException getError() {
        return error;
    }

    @Override
    public String toString() {
        return "IdpResponse{providerType=" + providerType + ", email=" + email + ", error=" + error + "}";
    }
}
