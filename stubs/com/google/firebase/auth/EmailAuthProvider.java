// Stand-in for Firebase Authentication's EmailAuthProvider (firebase-auth, not served here).
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public class EmailAuthProvider {
    public static final String PROVIDER_ID = "password";

    private EmailAuthProvider() {
    }

    @NonNull
    public static AuthCredential getCredentialWithLink(@NonNull String email, @NonNull String emailLink) {
        return new AuthCredential(PROVIDER_ID, email);
    }

    @NonNull
    public static AuthCredential getCredential(@NonNull String email, @NonNull String password) {
        // This stub drops the password, which Firebase's credential carries for sign-in.
        return new AuthCredential(PROVIDER_ID, email);
    }
}
