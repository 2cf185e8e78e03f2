/*
 * Binds one StrokeJoin to a click: each press calls BorderAndShadowFragment.onJoinSelected with
 * the fragment, that join and the clicked view.
 */
package app.editor.params;

import android.view.View;

import com.prinovo.app.motion.scene.StrokeJoin;

public final class JoinClickListener implements View.OnClickListener {
    public final BorderAndShadowFragment borderAndShadowFragment;
    /**
     * One listener per join option, because the value cannot change after construction.
     */
    public final StrokeJoin strokeJoin;

    public JoinClickListener(BorderAndShadowFragment borderAndShadowFragment, StrokeJoin strokeJoin) {
        this.borderAndShadowFragment = borderAndShadowFragment;
        this.strokeJoin = strokeJoin;
    }

    @Override
    public final void onClick(View view) {
        BorderAndShadowFragment.onJoinSelected(this.borderAndShadowFragment, this.strokeJoin, view);
    }
}
