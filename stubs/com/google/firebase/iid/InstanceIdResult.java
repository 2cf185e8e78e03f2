// Stand-in for Firebase Instance ID's InstanceIdResult (see FirebaseInstanceId).
package com.google.firebase.iid;

import androidx.annotation.NonNull;

public interface InstanceIdResult {
    @NonNull
    String getToken();
}
