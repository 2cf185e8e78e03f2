package com.prinovo.app.motion.activities.effectbrowser;


/**
 * The component of EffectBrowserView's Hilt base implements this to inject it.
 */
public interface EffectBrowserViewInjector {
    void injectEffectBrowserView(EffectBrowserView injectee);
}
