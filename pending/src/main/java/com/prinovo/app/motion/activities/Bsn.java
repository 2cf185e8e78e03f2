/*
 * Animator update listener bound to an EditActivity; on every animation frame it passes the
 * ValueAnimator to the static EditActivity.onSelectionChangedAnim.
 */
package com.prinovo.app.motion.activities;

import android.animation.ValueAnimator;

public final class Bsn implements ValueAnimator.AnimatorUpdateListener {
    public final EditActivity activity;

    public Bsn(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        EditActivity.onSelectionChangedAnim(this.activity, valueAnimator);
    }
}
