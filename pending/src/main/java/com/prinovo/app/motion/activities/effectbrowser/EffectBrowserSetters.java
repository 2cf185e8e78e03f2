package com.prinovo.app.motion.activities.effectbrowser;

import app.export2.EventListener;

/** Member injection for [EffectDetailFragment]. */
public final class EffectBrowserSetters {
    /** Writes an [EventListener] into [EffectDetailFragment.queryState]. */
    public static void injectQueryState(EffectDetailFragment owner, EventListener value) {
        try {
            owner.queryState = value;
        } catch (EffectDetailFragment_MembersInjector$ArrayOutOfBoundsException e) {}
    }

    /** Writes a [com.prinovo.account.LicenseManager] into [EffectDetailFragment.account]. */
    public static void injectAccount(EffectDetailFragment owner, com.prinovo.account.LicenseManager value) {
        try {
            owner.account = value;
        } catch (EffectDetailFragment_MembersInjector$ArrayOutOfBoundsException e) {}
    }
}
