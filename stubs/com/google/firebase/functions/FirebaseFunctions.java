// Stand-in for Cloud Functions for Firebase (firebase-functions, not served here).
// The server is not rebuilt: every call fails as offline, through the caller's error path.
package com.google.firebase.functions;

import androidx.annotation.NonNull;
import com.google.firebase.FirebaseApp;

public class FirebaseFunctions {
    private static final FirebaseFunctions instance = new FirebaseFunctions();

    private FirebaseFunctions() {
    }

    @NonNull
    public static FirebaseFunctions getInstance() {
        return instance;
    }

    @NonNull
    public static FirebaseFunctions getInstance(@NonNull FirebaseApp app) {
        return instance;
    }

    @NonNull
    public static FirebaseFunctions getInstance(@NonNull FirebaseApp app, @NonNull String regionOrCustomDomain) {
        return instance;
    }

    @NonNull
    public HttpsCallableReference getHttpsCallable(@NonNull String name) {
        return new HttpsCallableReference(name);
    }

    public void useEmulator(@NonNull String host, int port) {
    }
}
