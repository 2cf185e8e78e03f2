// Stand-in for FirebaseUI Auth (com.firebaseui:firebase-ui-auth, not served here). Sign-in is
// not rebuilt: the sign-in intent names the screen the library would show, which this app does
// not have, so no sign-in result comes back and nobody is signed in.
package com.firebase.ui.auth;

import android.content.Intent;
import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.FirebaseAuth;
import java.util.ArrayList;
import java.util.List;

public final class AuthUI {
    public static final String ACTION_SIGN_IN = "com.firebase.ui.auth.SIGN_IN";
    private static final AuthUI instance = new AuthUI();

    private AuthUI() {
    }

    @NonNull
    public static AuthUI getInstance() {
        return instance;
    }

    /** An intent carries a sign-in link that this library can finish. */
    public static boolean canHandleIntent(@NonNull Intent intent) {
        Uri data = intent.getData();
        return data != null && FirebaseAuth.getInstance().isSignInWithEmailLink(data.toString());
    }

    @NonNull
    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    public static final class IdpConfig {
        private final String providerId;

        IdpConfig(String providerId) {
            this.providerId = providerId;
        }

        @NonNull
        public String getProviderId() {
            return providerId;
        }

        public static final class EmailBuilder {
            private ActionCodeSettings actionCodeSettings;
            private boolean emailLinkSignIn;

            @NonNull
            public EmailBuilder setActionCodeSettings(@NonNull ActionCodeSettings settings) {
                actionCodeSettings = settings;
                return this;
            }

            @NonNull
            public EmailBuilder enableEmailLinkSignIn() {
                emailLinkSignIn = true;
                return this;
            }

            /**
             * No check is made in this stub, so an email-link config builds with or without action
             * code settings; FirebaseUI refuses to build one without them.
             */
            @NonNull
            public IdpConfig build() {
                return new IdpConfig(emailLinkSignIn ? "emailLink" : "password");
            }
        }

        public static final class GoogleBuilder {
            @NonNull
            public IdpConfig build() {
                return new IdpConfig("google.com");
            }
        }

        public static final class FacebookBuilder {
            @NonNull
            public IdpConfig build() {
                return new IdpConfig("facebook.com");
            }
        }
    }

    public final class SignInIntentBuilder {
        private final List<IdpConfig> providers = new ArrayList<>();
        private boolean smartLockEnabled = true;
        private int logo;
        private int theme;
        private String emailLink;

        @NonNull
        public SignInIntentBuilder setIsSmartLockEnabled(boolean enabled) {
            smartLockEnabled = enabled;
            return this;
        }

        @NonNull
        public SignInIntentBuilder setLogo(int logo) {
            this.logo = logo;
            return this;
        }

        @NonNull
        public SignInIntentBuilder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        @NonNull
        public SignInIntentBuilder setAvailableProviders(@NonNull List<IdpConfig> idpConfigs) {
            // A provider given twice is kept twice in this stub, while FirebaseUI rejects it with
            // an IllegalArgumentException.
            providers.clear();
            providers.addAll(idpConfigs);
            return this;
        }

        @NonNull
        public SignInIntentBuilder setEmailLink(@Nullable String link) {
            emailLink = link;
            return this;
        }

        @NonNull
        public Intent build() {
            ArrayList<String> providerIds = new ArrayList<>();
            for (IdpConfig config : providers) {
                providerIds.add(config.getProviderId());
            }
            return new Intent(ACTION_SIGN_IN)
                    .putStringArrayListExtra("providers", providerIds)
                    .putExtra("smartLock", smartLockEnabled)
                    .putExtra("logo", logo)
                    .putExtra("theme", theme)
                    .putExtra("emailLink", emailLink);
        }
    }
}
