// Stand-in for Cloud Firestore (firebase-firestore, not served here).
// The database server is not rebuilt: listeners hear that it is unavailable, as when offline.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import com.google.firebase.FirebaseApp;

public class FirebaseFirestore {
    private static final FirebaseFirestore instance = new FirebaseFirestore();
    private FirebaseFirestore() {
    }

    @NonNull
    public static FirebaseFirestore getInstance() {
        return instance;
    }

    @NonNull
    public static FirebaseFirestore getInstance(@NonNull FirebaseApp app) {
        return instance;
    }

    @NonNull
    public CollectionReference collection(@NonNull String collectionPath) {
        return new CollectionReference(collectionPath);
    }

    public void useEmulator(@NonNull String host, int port) {
    }

    public void setFirestoreSettings(@NonNull FirebaseFirestoreSettings settings) {
    }
}
