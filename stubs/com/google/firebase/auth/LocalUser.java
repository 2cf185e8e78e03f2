// Stand-in for the user that Firebase Authentication hands out after a sign-in (firebase-auth, not
// served here): kept on the device, with an id made there; everything that needs the sign-in
// server (profile changes, re-authentication, verification, unlinking, deletion) fails as offline.
package com.google.firebase.auth;

import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

final class LocalUser extends FirebaseUser {
    /**
     * A new random id is made for each sign-in, so the same account gets a different uid each
     * time, unlike Firebase, where an account keeps its uid.
     */
    private final String uid = UUID.randomUUID().toString();
    private final String providerId;
    private final String email;

    LocalUser(AuthCredential credential) {
        providerId = credential.getProvider();
        email = credential.email;
    }

    @NonNull @Override public String getUid() { return uid; }
    @NonNull @Override public String getProviderId() { return providerId; }
    @Nullable @Override public String getEmail() { return email; }
    @Nullable @Override public String getDisplayName() { return null; }
    @Nullable @Override public Uri getPhotoUrl() { return null; }
    @Override public boolean isEmailVerified() { return false; }
    /**
     * Lists only this user itself, whereas Firebase's list also holds an entry whose provider id
     * is firebase.
     */
    @NonNull @Override public List<? extends UserInfo> getProviderData() { return Collections.singletonList(this); }
    @NonNull @Override public Task<Void> updateProfile(@NonNull UserProfileChangeRequest request) { return Tasks.forException(FirebaseAuth.offline()); }
    @NonNull @Override public Task<Void> reload() { return Tasks.forException(FirebaseAuth.offline()); }
    @NonNull @Override public Task<Void> reauthenticate(@NonNull AuthCredential credential) { return Tasks.forException(FirebaseAuth.offline()); }
    @NonNull @Override public Task<AuthResult> reauthenticateAndRetrieveData(@NonNull AuthCredential credential) { return Tasks.forException(FirebaseAuth.offline()); }
    @NonNull @Override public Task<Void> sendEmailVerification() { return Tasks.forException(FirebaseAuth.offline()); }
    @NonNull @Override public Task<Void> verifyBeforeUpdateEmail(@NonNull String newEmail, @Nullable ActionCodeSettings settings) { return Tasks.forException(FirebaseAuth.offline()); }
    @NonNull @Override public Task<AuthResult> unlink(@NonNull String provider) { return Tasks.forException(FirebaseAuth.offline()); }
    @NonNull @Override public Task<Void> delete() { return Tasks.forException(FirebaseAuth.offline()); }
}
