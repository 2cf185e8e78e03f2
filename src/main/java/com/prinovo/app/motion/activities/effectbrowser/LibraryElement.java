/*
 * Injection contract that BaseEffectBrowserPageFragment casts its generated component to.
 */
package com.prinovo.app.motion.activities.effectbrowser;

public interface LibraryElement {
    void inject(EffectBrowserPageFragment effectBrowserPageFragment);
}
