// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk). The served 11.5.3 has the API
// the code calls but fails in AppLovinSdk.getInstance under this app's host (Robolectric gives the
// application no sourceDir), and 13.1.0 lacks that API. Ads are not rebuilt: the SDK here holds
// its settings, and every ad (com.applovin.mediation.ads) loads nothing and says so through the
// code's own failure callbacks.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {
    private static AppLovinSdk instance;

    private String mediationProvider;
    private String userIdentifier;
    private boolean initialized;

    private AppLovinSdk() {
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public void setMediationProvider(String provider) {
        mediationProvider = provider;
    }

    public void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
    }

    public void initializeSdk() {
        initialized = true;
    }

    /** The debugger lists the ad networks of the live SDK; with none, there is nothing to show. */
    public void showMediationDebugger() {
    }
}
