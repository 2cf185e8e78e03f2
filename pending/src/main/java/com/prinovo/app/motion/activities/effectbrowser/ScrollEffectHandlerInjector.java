/*
 * Contract with a single method that receives a ScrollEffectHandler to inject into.
 */
package com.prinovo.app.motion.activities.effectbrowser;

public interface ScrollEffectHandlerInjector {
    void inject(ScrollEffectHandler scrollEffectHandler);
}
