// Stand-in for Firebase Authentication's ActionCodeSettings (firebase-auth, not served here): the
// settings of an e-mail action link, which only the sign-in server reads.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActionCodeSettings {
    ActionCodeSettings() {
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Every setter in this stub ignores its argument and build returns settings that carry
     * nothing, unlike Firebase, whose settings keep what was set.
     */
    public static class Builder {
        @NonNull
        public Builder setUrl(@NonNull String url) {
            return this;
        }

        @NonNull
        public Builder setHandleCodeInApp(boolean handleCodeInApp) {
            return this;
        }

        @NonNull
        public Builder setIOSBundleId(@NonNull String bundleId) {
            return this;
        }

        @NonNull
        public Builder setDynamicLinkDomain(@NonNull String domain) {
            return this;
        }

        @NonNull
        public Builder setAndroidPackageName(@NonNull String packageName, boolean installIfNotAvailable, @Nullable String minimumVersion) {
            return this;
        }

        @NonNull
        public ActionCodeSettings build() {
            return new ActionCodeSettings();
        }
    }
}
