// Stand-in for Cloud Firestore's CollectionReference (firebase-firestore, not served here).
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;

public class CollectionReference {
    private final String path;

    CollectionReference(String path) {
        this.path = path;
    }

    /** The listener hears once, on the main thread, that the server is unavailable. */
    @NonNull
    public ListenerRegistration addSnapshotListener(@NonNull EventListener<QuerySnapshot> listener) {
        final boolean[] removed = {false};
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!removed[0]) {
                listener.onEvent(null, new FirebaseFirestoreException(
                        "Failed to get documents of " + path + " because the client is offline.",
                        FirebaseFirestoreException.Code.UNAVAILABLE));
            }
        });
        return () -> removed[0] = true;
    }
}
