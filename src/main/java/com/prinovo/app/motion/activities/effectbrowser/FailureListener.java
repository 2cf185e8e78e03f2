/*
 * Static setters that each assign one field of an EffectListFragment inside a try that swallows
 * SubEffectListFragment_MembersInjector$ParseException.
 */
package com.prinovo.app.motion.activities.effectbrowser;

import app.rewards.FeatureUnlocker2;

/** Member injection for [EffectListFragment]. */
public final class FailureListener {
    /** Writes a [FeatureUnlocker2] into [EffectListFragment.unlockController]. */
    public static void injectController(EffectListFragment owner, FeatureUnlocker2 value) {
        try {
            // Overwrites any earlier unlockController, and a null value is stored as given.
            owner.unlockController = value;
        } catch (SubEffectListFragment_MembersInjector$ParseException e) {}
    }

    /** Writes a [com.prinovo.account.LicenseManager] into [EffectListFragment.account]. */
    public static void injectAccount(EffectListFragment owner, com.prinovo.account.LicenseManager value) {
        try {
            // A null owner throws NullPointerException here, which the catch does not cover.
            owner.account = value;
        } catch (SubEffectListFragment_MembersInjector$ParseException e) {}
    }
}
