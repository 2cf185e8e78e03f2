// Stand-in for Firebase Authentication's AuthCredential (firebase-auth, not served here).
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AuthCredential {
    private final String provider;
    private final String email;

    AuthCredential(String provider, String email) {
        this.provider = provider;
        this.email = email;
    }

    @NonNull
    public String getProvider() {
        return provider;
    }

    @NonNull
    public String getSignInMethod() {
        return provider;
    }

    @Nullable
    String getEmail() {
        return email;
    }
}
