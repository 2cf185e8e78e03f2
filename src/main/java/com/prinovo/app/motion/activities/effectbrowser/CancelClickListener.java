/*
 * Back-stack listener bound to one EffectBrowserActivity; each onBackStackChanged report from the
 * FragmentManager is handed to EffectBrowserActivity.handleBackStackChanged.
 */
package com.prinovo.app.motion.activities.effectbrowser;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class CancelClickListener implements FragmentManager.OnBackStackChangedListener {
    public final EffectBrowserActivity activity;

    public CancelClickListener(EffectBrowserActivity effectBrowserActivity) {
        this.activity = effectBrowserActivity;
    }

    /**
     * These two overrides only call the interface defaults, so start and commit events get no
     * handling of their own.
     */
    @Override
    public void onBackStackChangeStarted(Fragment fragment, boolean z) {
        FragmentManager.OnBackStackChangedListener.super.onBackStackChangeStarted(fragment, z);
    }

    @Override
    public void onBackStackChangeCommitted(Fragment fragment, boolean z) {
        FragmentManager.OnBackStackChangedListener.super.onBackStackChangeCommitted(fragment, z);
    }

    @Override
    public final void onBackStackChanged() {
        EffectBrowserActivity.handleBackStackChanged(this.activity);
    }
}
