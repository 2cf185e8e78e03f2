// Stand-in for Firebase Authentication's FirebaseAuthException (firebase-auth, not served here).
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {
    public FirebaseAuthException(@NonNull String errorCode, @NonNull String message) {
        super(message);
    }
}
