// Stand-in for Firebase Authentication's GoogleAuthProvider (firebase-auth, not served here).
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GoogleAuthProvider {
    public static final String PROVIDER_ID = "google.com";

    private GoogleAuthProvider() {
    }

    @NonNull
    public static AuthCredential getCredential(@Nullable String idToken, @Nullable String accessToken) {
        // Both tokens are dropped here, unlike Firebase, whose credential keeps them.
        return new AuthCredential(PROVIDER_ID);
    }
}
