// Stand-in for Cloud Storage for Firebase's ListResult (firebase-storage, not served here).
package com.google.firebase.storage;

import androidx.annotation.NonNull;
import java.util.List;

public class ListResult {
    private final List<StorageReference> items;

    ListResult(List<StorageReference> items) {
        this.items = items;
    }

    @NonNull
    public List<StorageReference> getItems() {
        return items;
    }
}
