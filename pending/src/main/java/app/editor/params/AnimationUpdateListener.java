/*
 * Animator update listener that, on every frame a ValueAnimator reports, calls
 * BorderAndShadowFragment.applyAnimation with the fragment, a boolean and the animator.
 */
package app.editor.params;

import android.animation.ValueAnimator;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final BorderAndShadowFragment borderAndShadowFragment;
    /**
     * Chosen once per listener, so the other behaviour needs a separate instance.
     */
    public final boolean flag;

    public AnimationUpdateListener(BorderAndShadowFragment borderAndShadowFragment, boolean flag) {
        this.borderAndShadowFragment = borderAndShadowFragment;
        this.flag = flag;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        BorderAndShadowFragment.applyAnimation(this.borderAndShadowFragment, this.flag, valueAnimator);
    }
}
