/*
 * Runnable holding one EffectDetailFragment; running it calls EffectDetailFragment.runPostedAction
 * with that fragment.
 */
package com.prinovo.app.motion.activities.effectbrowser;

public final class ActivityTutorialBinding implements Runnable {
    public final EffectDetailFragment fragment;

    public ActivityTutorialBinding(EffectDetailFragment effectDetailFragment) {
        this.fragment = effectDetailFragment;
    }

    @Override
    public final void run() {
        EffectDetailFragment.runPostedAction(this.fragment);
    }
}
