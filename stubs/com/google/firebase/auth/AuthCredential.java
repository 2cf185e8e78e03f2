// Stand-in for Firebase Authentication's AuthCredential (firebase-auth, not served here).
package com.google.firebase.auth;

import androidx.annotation.NonNull;

/**
 * Firebase's AuthCredential is abstract; this stub's class is concrete.
 */
public class AuthCredential {
    private final String provider;

    final String email;

    AuthCredential(String provider) {
        this(provider, null);
    }

    AuthCredential(String provider, String email) {
        this.provider = provider;
        this.email = email;
    }

    @NonNull
    public String getProvider() {
        return provider;
    }
}
