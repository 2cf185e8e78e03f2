package com.prinovo.app.motion.activities.effectbrowser;

/**
 * Callback that receives an [EffectBrowserActivity].
 */
public interface EffectBrowserActivityCallback {
    void onBrowserActivityReady(EffectBrowserActivity activity);
}
