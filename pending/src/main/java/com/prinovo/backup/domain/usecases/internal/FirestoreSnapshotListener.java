/*
 * Adapts Firestore's listener callback into a static call on CloudProjectsRepository. Each event
 * passes along the repository given at construction, the value cast to QuerySnapshot, and any
 * error.
 */
package com.prinovo.backup.domain.usecases.internal;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

// Forwards Firestore snapshot events to the repository.
public final class FirestoreSnapshotListener implements EventListener {
    public final CloudProjectsRepository handler;

    public FirestoreSnapshotListener(CloudProjectsRepository repository) {
        handler = repository;
    }

    @Override
    public final void onEvent(Object o, FirebaseFirestoreException e) {
        // A value that is not a QuerySnapshot throws ClassCastException here, while null passes
        // the cast unchanged.
        CloudProjectsRepository.onSnapshot(handler, (QuerySnapshot) o, e);
    }
}
