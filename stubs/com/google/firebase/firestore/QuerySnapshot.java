// Stand-in for Cloud Firestore's QuerySnapshot (firebase-firestore, not served here).
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import java.util.List;

public class QuerySnapshot {
    private final List<DocumentSnapshot> documents;

    QuerySnapshot(List<DocumentSnapshot> documents) {
        this.documents = documents;
    }

    @NonNull
    public List<DocumentSnapshot> getDocuments() {
        return documents;
    }
}
