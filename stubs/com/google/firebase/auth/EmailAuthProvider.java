// Stand-in for Firebase Authentication's EmailAuthProvider (firebase-auth, not served here).
package com.google.firebase.auth;

import android.net.Uri;
import androidx.annotation.NonNull;

public class EmailAuthProvider {
    public static final String PROVIDER_ID = "password";

    private EmailAuthProvider() {
    }

    @NonNull
    public static AuthCredential getCredential(@NonNull String email, @NonNull String password) {
        return new AuthCredential(PROVIDER_ID, email);
    }

    @NonNull
    public static AuthCredential getCredentialWithLink(@NonNull String email, @NonNull String emailLink) {
        return new AuthCredential(PROVIDER_ID, email);
    }

    /** A sign-in link carries its one-time code in the oobCode query parameter. */
    static boolean isEmailLink(String link) {
        try {
            Uri uri = Uri.parse(link);
            return uri.isHierarchical() && uri.getQueryParameter("oobCode") != null;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
