// Stand-in for Firebase Authentication's UserInfo (firebase-auth, not served here).
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface UserInfo {
    @NonNull
    String getProviderId();

    @Nullable
    String getEmail();
}
