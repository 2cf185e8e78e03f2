package com.prinovo.app.motion.activities.effectbrowser;

import app.export2.EventListener;
import app.rewards.FeatureUnlocker2;
import com.prinovo.account.LicenseManager;

/**
 * Static injectors for EffectBrowserPageFragment, each assigning one dependency to one field: an
 * EventListener to actionDispatcher, a FeatureUnlocker2 to featureUnlockManager and a
 * LicenseManager to iapManager. They share no state, so their order does not matter, and no
 * argument is checked, so null is stored unchanged.
 */
public final class DismissClickListener {
    public static void injectActionDispatcher(EffectBrowserPageFragment effectBrowserPageFragment, EventListener eventListener) {
        try {
            effectBrowserPageFragment.actionDispatcher = eventListener;
        } catch (EffectCategoryFragment_MembersInjector$IOException unused) {
        }
    }

    public static void injectFeatureUnlockManager(EffectBrowserPageFragment effectBrowserPageFragment, FeatureUnlocker2 featureUnlocker2) {
        try {
            effectBrowserPageFragment.featureUnlockManager = featureUnlocker2;
        } catch (EffectCategoryFragment_MembersInjector$IOException unused) {
        }
    }

    public static void injectIapManager(EffectBrowserPageFragment effectBrowserPageFragment, LicenseManager licenseManager) {
        try {
            effectBrowserPageFragment.iapManager = licenseManager;
        } catch (EffectCategoryFragment_MembersInjector$IOException unused) {
        }
    }
}
