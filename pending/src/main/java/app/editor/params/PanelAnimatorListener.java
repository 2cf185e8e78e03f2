/*
 * On every animation frame, calls EditPanelAnimations.onPanelAnimationUpdate with the captured
 * EditPanelController and the animator, which carries the current animated value.
 */
package app.editor.params;

import android.animation.ValueAnimator;

public final class PanelAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final EditPanelController owner;

    public PanelAnimatorListener(EditPanelController owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        EditPanelAnimations.onPanelAnimationUpdate(this.owner, animator);
    }
}
