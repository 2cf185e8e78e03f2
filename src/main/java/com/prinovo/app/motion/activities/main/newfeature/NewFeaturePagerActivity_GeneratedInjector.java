/*
 * Contract that Hilt_NewFeaturePagerActivity.inject casts its component to, in order to inject the
 * activity.
 */
package com.prinovo.app.motion.activities.main.newfeature;

public interface NewFeaturePagerActivity_GeneratedInjector {
    void injectNewFeaturePagerActivity(NewFeaturePagerActivity newFeaturePagerActivity);
}
