// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served here).
// Sign-in is not rebuilt: nobody is signed in until signInWithCredential (what FirebaseUI's screens call)
// signs in a user kept on the device; calls that would need the sign-in server fail as offline.
package com.google.firebase.auth;

import android.app.ActivityThread;
import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseNetworkException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {
    public interface AuthStateListener {
        void onAuthStateChanged(@NonNull FirebaseAuth auth);
    }

    private static final Map<String, FirebaseAuth> instances = new HashMap<>();
    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    @NonNull
    public static FirebaseAuth getInstance() {
        return instanceFor("[DEFAULT]");
    }

    @NonNull
    public static FirebaseAuth getInstance(@NonNull FirebaseApp app) {
        return instanceFor(app.getName());
    }

    /** The application whose sign-in state the instances hold. */
    private static Object application;

    /**
     * One sign-in state per application, as each app process on a device has its own: an application
     * made anew in the same process (as each Robolectric test makes one) starts signed out, with no listeners.
     */
    private static synchronized FirebaseAuth instanceFor(String name) {
        Object current = ActivityThread.currentApplication();
        if (current != application) {
            instances.clear();
            application = current;
        }
        FirebaseAuth auth = instances.get(name);
        if (auth == null) {
            auth = new FirebaseAuth();
            instances.put(name, auth);
        }
        return auth;
    }

    static Exception offline() {
        return new FirebaseNetworkException("The sign-in service cannot be reached");
    }

    @Nullable
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    @Nullable
    public String getUid() {
        return currentUser == null ? null : currentUser.getUid();
    }

    /** Listeners hear the current state once when added, then on each change. */
    public void addAuthStateListener(@NonNull AuthStateListener listener) {
        listeners.add(listener);
        listener.onAuthStateChanged(this);
    }

    public void removeAuthStateListener(@NonNull AuthStateListener listener) {
        listeners.remove(listener);
    }

    /** Signs in a user kept on the device, named by the credential's e-mail address where it has one. */
    @NonNull
    public Task<AuthResult> signInWithCredential(@NonNull AuthCredential credential) {
        currentUser = new LocalUser(credential);
        for (AuthStateListener listener : listeners) {
            listener.onAuthStateChanged(this);
        }
        return Tasks.forResult(new AuthResult() {});
    }

    public void signOut() {
        if (currentUser != null) {
            currentUser = null;
            for (AuthStateListener listener : listeners) {
                listener.onAuthStateChanged(this);
            }
        }
    }

    /** A sign-in link carries its one-time code in the oobCode query parameter. */
    public boolean isSignInWithEmailLink(@NonNull String link) {
        try {
            Uri uri = Uri.parse(link);
            return uri.isHierarchical() && uri.getQueryParameter("oobCode") != null;
        } catch (RuntimeException e) {
            return false;
        }
    }

    @NonNull
    public Task<Void> applyActionCode(@NonNull String code) {
        return Tasks.forException(offline());
    }

    @NonNull
    public Task<Void> sendSignInLinkToEmail(@NonNull String email, @NonNull ActionCodeSettings settings) {
        return Tasks.forException(offline());
    }

    public void useEmulator(@NonNull String host, int port) {
    }
}
