// Stand-in for Cloud Storage for Firebase (firebase-storage, not served here).
// References are built locally; every transfer fails as offline.
package com.google.firebase.storage;

import androidx.annotation.NonNull;
import com.google.firebase.FirebaseApp;

public class FirebaseStorage {
    private static final FirebaseStorage instance = new FirebaseStorage();

    private FirebaseStorage() {
    }

    @NonNull
    public static FirebaseStorage getInstance() {
        return instance;
    }

    @NonNull
    public static FirebaseStorage getInstance(@NonNull FirebaseApp app) {
        return instance;
    }

    @NonNull
    public static FirebaseStorage getInstance(@NonNull FirebaseApp app, @NonNull String url) {
        return instance;
    }

    @NonNull
    public StorageReference getReference() {
        return new StorageReference("");
    }

    public void useEmulator(@NonNull String host, int port) {
    }
}
