// Stand-in for Cloud Functions for Firebase's HttpsCallableReference (firebase-functions, not served here).
package com.google.firebase.functions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseNetworkException;

/**
 * Every call fails at once with a network exception and sends nothing, whereas the library sends
 * the request.
 */
public class HttpsCallableReference {
    private final String name;

    HttpsCallableReference(String name) {
        this.name = name;
    }

    @NonNull
    public Task<HttpsCallableResult> call() {
        return call(null);
    }

    @NonNull
    public Task<HttpsCallableResult> call(@Nullable Object data) {
        return Tasks.forException(new FirebaseNetworkException("Function " + name + " cannot be reached"));
    }
}
