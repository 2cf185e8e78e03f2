/*
 * Injection contract; BaseEffectDetailFragment casts its generated component to it to inject
 * EffectDetailFragment.
 */
package com.prinovo.app.motion.activities.effectbrowser;

public interface ButtonKt {
    void inject(EffectDetailFragment effectDetailFragment);
}
