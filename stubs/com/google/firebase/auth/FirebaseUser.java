// Stand-in for Firebase Authentication's FirebaseUser (firebase-auth, not served here). As in the
// library, a user is handed out by FirebaseAuth once someone has signed in; with sign-in not
// rebuilt, nobody is, so this is the type the code reads a signed-in user through.
package com.google.firebase.auth;

import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.tasks.Task;
import java.util.List;

public abstract class FirebaseUser implements UserInfo {
    @NonNull
    public abstract String getUid();

    @Nullable
    public abstract String getEmail();

    @Nullable
    public abstract String getDisplayName();

    @Nullable
    public abstract Uri getPhotoUrl();

    public abstract boolean isEmailVerified();

    @NonNull
    public abstract List<? extends UserInfo> getProviderData();

    @NonNull
    public abstract Task<Void> updateProfile(@NonNull UserProfileChangeRequest request);

    @NonNull
    public abstract Task<Void> reload();

    @NonNull
    public abstract Task<Void> reauthenticate(@NonNull AuthCredential credential);

    @NonNull
    public abstract Task<AuthResult> reauthenticateAndRetrieveData(@NonNull AuthCredential credential);

    @NonNull
    public abstract Task<Void> sendEmailVerification();

    @NonNull
    public abstract Task<Void> verifyBeforeUpdateEmail(@NonNull String newEmail, @Nullable ActionCodeSettings settings);

    @NonNull
    public abstract Task<AuthResult> unlink(@NonNull String provider);

    @NonNull
    public abstract Task<Void> delete();
}
