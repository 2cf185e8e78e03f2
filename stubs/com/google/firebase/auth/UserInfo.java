// Stand-in for Firebase Authentication's UserInfo (firebase-auth, not served here).
package com.google.firebase.auth;

import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface UserInfo {
    @NonNull
    String getUid();

    @NonNull
    String getProviderId();

    @Nullable
    String getEmail();

    @Nullable
    String getDisplayName();

    @Nullable
    Uri getPhotoUrl();
}
