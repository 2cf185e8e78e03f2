/*
 * Routes a click on a border row to BorderAdapter.bindSettingsClick. It passes the adapter, the
 * row's view holder, its position and the KeyableEdgeDecoration captured when the listener was
 * made, plus the clicked view.
 */
package app.editor.params;

import android.view.View;

import com.prinovo.app.motion.scene.KeyableEdgeDecoration;

public final class EdgeDecorationClickListener
implements View.OnClickListener {
    public final BorderAndShadowFragment.BorderAdapter adapter;
    public final BorderAndShadowFragment.BorderAdapter.BorderViewHolder viewHolder;
    /**
     * Fixed at construction, so the handler receives the position the row had when it was bound,
     * even if the list shifts later.
     */
    public final int position;
    public final KeyableEdgeDecoration decoration;

    public EdgeDecorationClickListener(BorderAndShadowFragment.BorderAdapter borderAdapter, BorderAndShadowFragment.BorderAdapter.BorderViewHolder borderViewHolder, int position, KeyableEdgeDecoration keyableEdgeDecoration) {
        this.adapter = borderAdapter;
        this.viewHolder = borderViewHolder;
        this.position = position;
        this.decoration = keyableEdgeDecoration;
    }

    @Override
    public final void onClick(View view) {
        BorderAndShadowFragment.BorderAdapter.bindSettingsClick(this.adapter, this.viewHolder, this.position, this.decoration, view);
    }
}
