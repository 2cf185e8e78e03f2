// Stand-in for Firebase Authentication's FirebaseUser (firebase-auth, not served here).
// The user lives on this device only: profile changes apply locally; calls that need the
// sign-in server (e-mail verification, re-authentication, linking) fail as offline.
package com.google.firebase.auth;

import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class FirebaseUser implements UserInfo {
    private final FirebaseAuth auth;
    private final String uid = UUID.randomUUID().toString().replace("-", "");
    private final List<UserInfo> providerData = new ArrayList<>();
    private final String email;
    private String displayName;
    private Uri photoUrl;

    FirebaseUser(FirebaseAuth auth, AuthCredential credential) {
        this.auth = auth;
        this.email = credential.getEmail();
        providerData.add(new ProviderInfo(credential.getProvider()));
    }

    @NonNull
    @Override
    public String getUid() {
        return uid;
    }

    @NonNull
    @Override
    public String getProviderId() {
        return "firebase";
    }

    @Nullable
    @Override
    public String getEmail() {
        return email;
    }

    @Nullable
    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Nullable
    @Override
    public Uri getPhotoUrl() {
        return photoUrl;
    }

    public boolean isEmailVerified() {
        return false;
    }

    public boolean isAnonymous() {
        return email == null;
    }

    @NonNull
    public List<? extends UserInfo> getProviderData() {
        return Collections.unmodifiableList(providerData);
    }

    @NonNull
    public Task<Void> updateProfile(@NonNull UserProfileChangeRequest request) {
        if (request.displayNameSet) {
            displayName = request.getDisplayName();
        }
        if (request.photoUriSet) {
            photoUrl = request.getPhotoUri();
        }
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Void> reload() {
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Void> delete() {
        auth.userDeleted(this);
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Void> reauthenticate(@NonNull AuthCredential credential) {
        return Tasks.forException(FirebaseAuth.offline());
    }

    @NonNull
    public Task<AuthResult> reauthenticateAndRetrieveData(@NonNull AuthCredential credential) {
        return Tasks.forException(FirebaseAuth.offline());
    }

    @NonNull
    public Task<Void> sendEmailVerification() {
        return Tasks.forException(FirebaseAuth.offline());
    }

    @NonNull
    public Task<Void> verifyBeforeUpdateEmail(@NonNull String newEmail, @Nullable ActionCodeSettings settings) {
        return Tasks.forException(FirebaseAuth.offline());
    }

    @NonNull
    public Task<AuthResult> linkWithCredential(@NonNull AuthCredential credential) {
        return Tasks.forException(FirebaseAuth.offline());
    }

    /** Drops the provider from this user's list. */
    @NonNull
    public Task<AuthResult> unlink(@NonNull String provider) {
        for (UserInfo info : providerData) {
            if (info.getProviderId().equals(provider)) {
                providerData.remove(info);
                return Tasks.forResult(new AuthResult(this, null));
            }
        }
        return Tasks.forException(new FirebaseAuthException("ERROR_NO_SUCH_PROVIDER", "User was not linked to " + provider));
    }

    @NonNull
    @Override
    public String toString() {
        return uid;
    }

    private final class ProviderInfo implements UserInfo {
        private final String providerId;

        ProviderInfo(String providerId) {
            this.providerId = providerId;
        }

        @NonNull
        @Override
        public String getUid() {
            return uid;
        }

        @NonNull
        @Override
        public String getProviderId() {
            return providerId;
        }

        @Nullable
        @Override
        public String getEmail() {
            return email;
        }

        @Nullable
        @Override
        public String getDisplayName() {
            return displayName;
        }

        @Nullable
        @Override
        public Uri getPhotoUrl() {
            return photoUrl;
        }
    }
}
