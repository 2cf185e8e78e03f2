// Stand-in for Firebase Instance ID. The served firebase-iid needs a configured Firebase project
// (its getInstance() fails without the default FirebaseApp), which this app does not have.
// The instance id is made on the device once and kept in the app's preferences, as the library keeps
// it; a token needs the server, so asking for one fails as offline.
package com.google.firebase.iid;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseNetworkException;
import android.app.Application;
import android.content.SharedPreferences;
import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    private String id;

    private FirebaseInstanceId() {
    }

    @NonNull
    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    @NonNull
    public synchronized String getId() {
        if (id == null) {
            SharedPreferences prefs = preferences();
            id = prefs == null ? null : prefs.getString("id", null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "").substring(0, 22);
                if (prefs != null) prefs.edit().putString("id", id).apply();
            }
        }
        return id;
    }

    /** The preferences of the running application, which the library reads through FirebaseApp. */
    private static SharedPreferences preferences() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app == null ? null : app.getSharedPreferences("com.google.firebase.iid", 0);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    @NonNull
    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forException(new FirebaseNetworkException("The instance id service cannot be reached"));
    }
}
