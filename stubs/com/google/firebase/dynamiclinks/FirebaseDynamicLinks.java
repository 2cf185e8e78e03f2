// Stand-in for Firebase Dynamic Links. The served firebase-dynamic-links needs a configured
// Firebase project (its getInstance() fails without the default FirebaseApp), which this app does
// not have, and its link server is not rebuilt: an intent without a link has no pending link;
// resolving or shortening a link needs the server and fails as offline.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseNetworkException;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks instance = new FirebaseDynamicLinks();

    private FirebaseDynamicLinks() {
    }

    @NonNull
    public static FirebaseDynamicLinks getInstance() {
        return instance;
    }

    @NonNull
    public Task<PendingDynamicLinkData> getDynamicLink(@Nullable Intent intent) {
        if (intent == null || intent.getData() == null) {
            return Tasks.forResult(null);
        }
        return Tasks.forException(offline());
    }

    @NonNull
    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }

    static Exception offline() {
        return new FirebaseNetworkException("The link service cannot be reached");
    }
}
