// Stand-in for Firebase Instance ID. The served firebase-iid needs a configured Firebase project
// (its getInstance() fails without the default FirebaseApp), which this app does not have.
// The instance id is made on the device, as the library does; a token needs the server, so asking
// for one fails as offline.
package com.google.firebase.iid;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseNetworkException;
import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    private final String id = UUID.randomUUID().toString().replace("-", "").substring(0, 22);

    private FirebaseInstanceId() {
    }

    @NonNull
    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forException(new FirebaseNetworkException("The instance id service cannot be reached"));
    }
}
