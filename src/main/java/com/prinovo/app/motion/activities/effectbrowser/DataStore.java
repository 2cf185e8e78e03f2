/*
 * Static injectors that each store one dependency in one field of an EffectBrowserActivity:
 * viewModelFactory, iapManager, navigator, presenterFactory and featureUnlockManager. The methods
 * share no state and do not depend on one another, so they may run in any order. Calling one again
 * simply replaces the earlier value.
 */
package com.prinovo.app.motion.activities.effectbrowser;

import ads.trial.AdController;
import app.export2.EventListener;
import app.rewards.FeatureUnlocker2;
import app.settings2.OracleResultHandler;
import com.prinovo.account.LicenseManager;

public final class DataStore {
    /**
     * Only the field is written and nothing is validated, so a null adController is stored as is.
     */
    public static void injectViewModelFactory(EffectBrowserActivity effectBrowserActivity, AdController adController) {
        try {
            effectBrowserActivity.viewModelFactory = adController;
        } catch (EffectBrowserActivity_MembersInjector$ParseException unused) {
        }
    }

    public static void injectIapManager(EffectBrowserActivity effectBrowserActivity, LicenseManager licenseManager) {
        try {
            effectBrowserActivity.iapManager = licenseManager;
        } catch (EffectBrowserActivity_MembersInjector$ParseException unused) {
        }
    }

    public static void injectNavigator(EffectBrowserActivity effectBrowserActivity, EventListener eventListener) {
        try {
            effectBrowserActivity.navigator = eventListener;
        } catch (EffectBrowserActivity_MembersInjector$ParseException unused) {
        }
    }

    public static void injectPresenterFactory(EffectBrowserActivity effectBrowserActivity, OracleResultHandler oracleResultHandler) {
        try {
            effectBrowserActivity.presenterFactory = oracleResultHandler;
        } catch (EffectBrowserActivity_MembersInjector$ParseException unused) {
        }
    }

    public static void injectFeatureUnlockManager(EffectBrowserActivity effectBrowserActivity, FeatureUnlocker2 featureUnlocker2) {
        try {
            effectBrowserActivity.featureUnlockManager = featureUnlocker2;
        } catch (EffectBrowserActivity_MembersInjector$ParseException unused) {
        }
    }
}
