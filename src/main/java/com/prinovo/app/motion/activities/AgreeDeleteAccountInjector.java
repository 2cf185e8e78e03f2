/*
 * Interface with a single method that takes an AgreeDeleteAccountActivity to inject.
 */
package com.prinovo.app.motion.activities;

public interface AgreeDeleteAccountInjector {
    void inject(AgreeDeleteAccountActivity activity);
}
