// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served here).
// Sign-in is not rebuilt: there is no signed-in user until the code signs in through this class;
// calls that would need the sign-in server fail as offline.
package com.google.firebase.auth;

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

    private static synchronized FirebaseAuth instanceFor(String name) {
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

    /** Listeners hear the current state once when added, then on each sign-in and sign-out. */
    public void addAuthStateListener(@NonNull AuthStateListener listener) {
        listeners.add(listener);
        listener.onAuthStateChanged(this);
    }

    public void removeAuthStateListener(@NonNull AuthStateListener listener) {
        listeners.remove(listener);
    }

    private void setCurrentUser(FirebaseUser user) {
        currentUser = user;
        for (AuthStateListener listener : listeners) {
            listener.onAuthStateChanged(this);
        }
    }

    /** Signs in with the credential's e-mail as a user of this device. */
    @NonNull
    public Task<AuthResult> signInWithCredential(@NonNull AuthCredential credential) {
        FirebaseUser user = new FirebaseUser(this, credential);
        setCurrentUser(user);
        return Tasks.forResult(new AuthResult(user, credential));
    }

    public void signOut() {
        if (currentUser != null) {
            setCurrentUser(null);
        }
    }

    void userDeleted(FirebaseUser user) {
        if (currentUser == user) {
            setCurrentUser(null);
        }
    }

    public boolean isSignInWithEmailLink(@NonNull String link) {
        return EmailAuthProvider.isEmailLink(link);
    }

    @NonNull
    public Task<Void> applyActionCode(@NonNull String code) {
        return Tasks.forException(offline());
    }

    @NonNull
    public Task<Void> sendSignInLinkToEmail(@NonNull String email, @NonNull ActionCodeSettings settings) {
        return Tasks.forException(offline());
    }

    @NonNull
    public Task<Void> sendPasswordResetEmail(@NonNull String email) {
        return Tasks.forException(offline());
    }

    public void useEmulator(@NonNull String host, int port) {
    }
}
