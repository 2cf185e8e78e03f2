// Stand-in for the AppLovin SDK's privacy settings (see AppLovinSdk): the user's consent, kept in
// the app's shared preferences as the SDK keeps it across launches.
package com.applovin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

public class AppLovinPrivacySettings {
    private static final String PREFERENCES = "com.applovin.sdk.privacy";
    private static final String HAS_USER_CONSENT = "has_user_consent";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static void setHasUserConsent(boolean hasUserConsent, Context context) {
        preferences(context).edit().putBoolean(HAS_USER_CONSENT, hasUserConsent).apply();
    }

    public static boolean hasUserConsent(Context context) {
        return preferences(context).getBoolean(HAS_USER_CONSENT, false);
    }

    public static boolean isUserConsentSet(Context context) {
        return preferences(context).contains(HAS_USER_CONSENT);
    }
}
