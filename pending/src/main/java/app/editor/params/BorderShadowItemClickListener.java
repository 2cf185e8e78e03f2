/*
 * Holds a BorderAndShadowFragment, a List and a SceneElement from construction and, on each click,
 * hands all three plus the clicked view to BorderAndShadowFragment.m54onItemClick$lambda17 in that
 * order.
 */
package app.editor.params;

import android.view.View;

import com.prinovo.app.motion.scene.SceneElement;

import java.util.List;

public final class BorderShadowItemClickListener implements View.OnClickListener {
    public final /* synthetic */ BorderAndShadowFragment f$0;
    /**
     * The List is held by reference, so the handler sees its contents at click time.
     */
    public final /* synthetic */ List f$1;
    public final /* synthetic */ SceneElement f$2;

    public /* synthetic */ BorderShadowItemClickListener(BorderAndShadowFragment borderAndShadowFragment, List list, SceneElement sceneElement) {
        this.f$0 = borderAndShadowFragment;
        this.f$1 = list;
        this.f$2 = sceneElement;
    }

    public final void onClick(View view) {
        BorderAndShadowFragment.m54onItemClick$lambda17(this.f$0, this.f$1, this.f$2, view);
    }
}
