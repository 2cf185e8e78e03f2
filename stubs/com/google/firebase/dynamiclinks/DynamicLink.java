// Stand-in for Firebase Dynamic Links' DynamicLink (see FirebaseDynamicLinks).
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DynamicLink {
    private DynamicLink() {
    }

    public static final class Builder {
        private Uri link;
        private String domainUriPrefix;

        Builder() {
        }

        @NonNull
        public Builder setLink(@NonNull Uri link) {
            this.link = link;
            return this;
        }

        @NonNull
        public Builder setDomainUriPrefix(@NonNull String prefix) {
            domainUriPrefix = prefix;
            return this;
        }

        /**
         * These three setters ignore their parameters, which Firebase's builder writes into the
         * link.
         */
        @NonNull
        public Builder setNavigationInfoParameters(@NonNull NavigationInfoParameters parameters) {
            return this;
        }

        @NonNull
        public Builder setAndroidParameters(@NonNull AndroidParameters parameters) {
            return this;
        }

        @NonNull
        public Builder setIosParameters(@NonNull IosParameters parameters) {
            return this;
        }

        /** Shortening a link needs the link server. */
        @NonNull
        public Task<ShortDynamicLink> buildShortDynamicLink(int suffix) {
            return Tasks.forException(FirebaseDynamicLinks.offline());
        }
    }

    public static final class NavigationInfoParameters {
        NavigationInfoParameters() {
        }

        public static final class Builder {
            private boolean forcedRedirectEnabled;

            @NonNull
            public Builder setForcedRedirectEnabled(boolean enabled) {
                forcedRedirectEnabled = enabled;
                return this;
            }

            @NonNull
            public NavigationInfoParameters build() {
                // The forced-redirect flag is not carried into the result, as it would be in
                // Firebase.
                return new NavigationInfoParameters();
            }
        }
    }

    public static final class AndroidParameters {
        AndroidParameters() {
        }

        public static final class Builder {
            @NonNull
            public AndroidParameters build() {
                return new AndroidParameters();
            }
        }
    }

    public static final class IosParameters {
        IosParameters() {
        }

        public static final class Builder {
            private final String bundleId;
            private String appStoreId;

            public Builder(@NonNull String bundleId) {
                this.bundleId = bundleId;
            }

            @NonNull
            public Builder setAppStoreId(@NonNull String appStoreId) {
                this.appStoreId = appStoreId;
                return this;
            }

            @NonNull
            public IosParameters build() {
                // The bundle id and App Store id stay in the builder, and the built parameters
                // carry neither, unlike Firebase's.
                return new IosParameters();
            }
        }
    }
}
