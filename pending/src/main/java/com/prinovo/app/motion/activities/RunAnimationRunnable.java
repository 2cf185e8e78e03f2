/*
 * Runnable capturing a single Drawable. Each time it runs, it passes that Drawable to
 * EditActivity.IconAnimator.runAnimation.
 */
package com.prinovo.app.motion.activities;

import android.graphics.drawable.Drawable;

public final class RunAnimationRunnable implements Runnable {
    public final Drawable drawable;

    public RunAnimationRunnable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        EditActivity.IconAnimator.runAnimation(this.drawable);
    }
}
