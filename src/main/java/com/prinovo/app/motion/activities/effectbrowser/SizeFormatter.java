/*
 * Static injectors for EffectBrowserView that write a FeatureUnlocker2 into featureUnlockManager
 * and a LicenseManager into licenseManager. Each is a plain field store with no checks, so calls
 * can come in any order and a repeated call replaces the earlier value.
 */
package com.prinovo.app.motion.activities.effectbrowser;

import app.rewards.FeatureUnlocker2;
import com.prinovo.account.LicenseManager;

public final class SizeFormatter {
    public static void injectFeatureUnlockManager(EffectBrowserView scrollEffectHandler, FeatureUnlocker2 featureUnlocker2) {
        try {
            scrollEffectHandler.featureUnlockManager = featureUnlocker2;
        } catch (EffectSearchFragment_MembersInjector$ArrayOutOfBoundsException unused) {
        }
    }

    public static void injectLicenseManager(EffectBrowserView scrollEffectHandler, LicenseManager licenseManager) {
        try {
            scrollEffectHandler.licenseManager = licenseManager;
        } catch (EffectSearchFragment_MembersInjector$ArrayOutOfBoundsException unused) {
        }
    }
}
