/*
 * Static setters that each assign one field of an EffectDetailFragment inside a try that swallows
 * EffectDetailFragment_MembersInjector$ArrayOutOfBoundsException.
 */
package com.prinovo.app.motion.activities.effectbrowser;

import app.export2.EventListener;

/** Member injection for [EffectDetailFragment]. */
public final class EffectBrowserSetters {
    /** Writes an [EventListener] into [EffectDetailFragment.viewModel]. */
    public static void injectQueryState(EffectDetailFragment owner, EventListener value) {
        try {
            // Overwrites any earlier viewModel, and a null value is stored as given.
            owner.viewModel = value;
        } catch (EffectDetailFragment_MembersInjector$ArrayOutOfBoundsException e) {}
    }

    /** Writes a [com.prinovo.account.LicenseManager] into [EffectDetailFragment.accountManager]. */
    public static void injectAccount(EffectDetailFragment owner, com.prinovo.account.LicenseManager value) {
        try {
            // A null owner throws NullPointerException here, which the catch does not cover.
            owner.accountManager = value;
        } catch (EffectDetailFragment_MembersInjector$ArrayOutOfBoundsException e) {}
    }
}
