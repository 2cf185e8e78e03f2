/*
 * Applies every frame of a ValueAnimator to the captured ConstraintLayout by calling
 * ClipSlideCallback.applyLayoutAnimation. One animator thus drives that layout's change from frame
 * to frame.
 */
package app.editor.params;

import android.animation.ValueAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final ConstraintLayout layout;

    public LayoutAnimationUpdater(ConstraintLayout constraintLayout) {
        this.layout = constraintLayout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ClipSlideCallback.applyLayoutAnimation(this.layout, valueAnimator);
    }
}
