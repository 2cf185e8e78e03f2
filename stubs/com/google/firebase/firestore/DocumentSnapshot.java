// Stand-in for Cloud Firestore's DocumentSnapshot (firebase-firestore, not served here).
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.Map;

public class DocumentSnapshot {
    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public boolean exists() {
        return data != null;
    }

    @Nullable
    public Map<String, Object> getData() {
        return data;
    }

    /** No document ever arrives from the server, so there is nothing to map. */
    @Nullable
    public <T> T toObject(@NonNull Class<T> valueType) {
        return null;
    }
}
