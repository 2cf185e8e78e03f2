// Stand-in for Cloud Firestore's FirebaseFirestoreException (firebase-firestore, not served here).
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {
    public enum Code {
        OK, CANCELLED, UNKNOWN, NOT_FOUND, PERMISSION_DENIED, UNAVAILABLE
    }

    private final Code code;

    public FirebaseFirestoreException(@NonNull String message, @NonNull Code code) {
        super(message);
        this.code = code;
    }

    @NonNull
    public Code getCode() {
        return code;
    }
}
