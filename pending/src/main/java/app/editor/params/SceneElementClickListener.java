/*
 * Ties one SceneElement and a Property to a clickable view. On click, the fragment, that Property,
 * the element and the clicked view go to AnimatorSettingsFragment.resetAnimatorViewFor.
 */
package app.editor.params;

import android.view.View;

import com.prinovo.app.motion.scene.SceneElement;

import app.editor.params.Property;

public final class SceneElementClickListener implements View.OnClickListener {
    public final AnimatorSettingsFragment owner;
    /**
     * A Property stored under the name callback; this class only passes it through and never calls
     * it.
     */
    public final Property callback;
    public final SceneElement element;

    public SceneElementClickListener(AnimatorSettingsFragment animatorSettingsFragment, Property property, SceneElement sceneElement) {
        this.owner = animatorSettingsFragment;
        this.callback = property;
        this.element = sceneElement;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AnimatorSettingsFragment.resetAnimatorViewFor(this.owner, this.callback, this.element, view);
    }
}
