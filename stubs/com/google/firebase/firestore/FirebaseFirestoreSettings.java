// Stand-in for Cloud Firestore's FirebaseFirestoreSettings (firebase-firestore, not served here).
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

/**
 * Settings that hold nothing: setPersistenceEnabled drops its flag, which the library's settings
 * keep.
 */
public final class FirebaseFirestoreSettings {
    FirebaseFirestoreSettings() {
    }

    public static final class Builder {
        @NonNull
        public Builder setPersistenceEnabled(boolean enabled) {
            return this;
        }

        @NonNull
        public FirebaseFirestoreSettings build() {
            return new FirebaseFirestoreSettings();
        }
    }
}
