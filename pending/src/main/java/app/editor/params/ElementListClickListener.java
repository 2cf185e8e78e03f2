/*
 * Captures a BorderAndShadowFragment, a list and one SceneElement, and on click passes them with
 * the clicked view to BorderAndShadowFragment.updateEndStyle.
 */
package app.editor.params;

import android.view.View;

import com.prinovo.app.motion.scene.SceneElement;

import java.util.List;

public final class ElementListClickListener implements View.OnClickListener {
    public final BorderAndShadowFragment owner;
    /**
     * Raw List handed to updateEndStyle as is; this class neither copies nor inspects it, so its
     * contents at click time are what the handler gets.
     */
    public final List elements;
    public final SceneElement element;

    public ElementListClickListener(BorderAndShadowFragment borderAndShadowFragment, List list, SceneElement sceneElement) {
        this.owner = borderAndShadowFragment;
        this.elements = list;
        this.element = sceneElement;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BorderAndShadowFragment.updateEndStyle(this.owner, this.elements, this.element, view);
    }
}
