/*
 * On every animation frame, passes the animator to EditPanelController.onAnimationUpdate for the
 * captured controller, not to EditPanelAnimations.
 */
package app.editor.params;

import android.animation.ValueAnimator;

public final class PanelAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final EditPanelController owner;

    public PanelAnimatorUpdateListener(EditPanelController owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        EditPanelController.onAnimationUpdate(this.owner, animator);
    }
}
