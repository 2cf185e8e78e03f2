/*
 * On each frame update of the ValueAnimator it is attached to, calls MediaBrowser.onAnimatorUpdate
 * with the stored browser and that animator, so the static handler gets both.
 */
package com.prinovo.app.motion.activities.mediabrowser;

import android.animation.ValueAnimator;

public final class MediaBrowserAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final MediaBrowser browser;

    public MediaBrowserAnimationListener(MediaBrowser browser) {
        this.browser = browser;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        MediaBrowser.onAnimatorUpdate(this.browser, animator);
    }
}
