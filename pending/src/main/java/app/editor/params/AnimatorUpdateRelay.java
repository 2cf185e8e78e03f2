/*
 * Relays each animation frame to PanelOpenAnimation.applyFrame. The boolean and fragment fixed at
 * construction go with every frame, so one animator drives that fragment's per-frame update.
 */
package app.editor.params;

import android.animation.ValueAnimator;

public final class AnimatorUpdateRelay implements ValueAnimator.AnimatorUpdateListener {

    public final boolean flag;
    public final BorderAndShadowFragment owner;

    public AnimatorUpdateRelay(boolean z, BorderAndShadowFragment borderAndShadowFragment) {
        this.flag = z;
        this.owner = borderAndShadowFragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        PanelOpenAnimation.applyFrame(this.flag, this.owner, valueAnimator);
    }
}
