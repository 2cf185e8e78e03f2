/*
 * On every animation frame, passes the captured fragment, the view fixed at construction and the
 * animator to SceneSettingsFragment.onAnimationUpdate2. The animator carries the current animated
 * value.
 */
package app.editor.params;

import android.animation.ValueAnimator;
import android.view.View;

public final class SceneAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SceneSettingsFragment owner;
    public final View view;

    public SceneAnimatorUpdateListener(SceneSettingsFragment owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        SceneSettingsFragment.onAnimationUpdate2(this.owner, this.view, animator);
    }
}
