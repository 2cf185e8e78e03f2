// Stand-in for Cloud Firestore's FirebaseFirestoreException (firebase-firestore, not served here).
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {
    public enum Code {
        UNAVAILABLE
    }

    public FirebaseFirestoreException(@NonNull String message, @NonNull Code code) {
        super(message);
    }
}
