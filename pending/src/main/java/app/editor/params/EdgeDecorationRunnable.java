/*
 * Defers a call to BorderAdapter.onSettingsClick with the adapter, view holder, position and
 * decoration captured at construction, for whichever code posts or runs it.
 */
package app.editor.params;

import com.prinovo.app.motion.scene.KeyableEdgeDecoration;

public final class EdgeDecorationRunnable
implements Runnable {
    public final BorderAndShadowFragment.BorderAdapter adapter;
    public final BorderAndShadowFragment.BorderAdapter.BorderViewHolder viewHolder;
    /**
     * Read when run() executes but fixed at construction, so later changes to the list do not
     * update it.
     */
    public final int position;
    public final KeyableEdgeDecoration decoration;

    public EdgeDecorationRunnable(BorderAndShadowFragment.BorderAdapter borderAdapter, BorderAndShadowFragment.BorderAdapter.BorderViewHolder borderViewHolder, int position, KeyableEdgeDecoration keyableEdgeDecoration) {
        this.adapter = borderAdapter;
        this.viewHolder = borderViewHolder;
        this.position = position;
        this.decoration = keyableEdgeDecoration;
    }

    @Override
    public final void run() {
        BorderAndShadowFragment.BorderAdapter.onSettingsClick(this.adapter, this.viewHolder, this.position, this.decoration);
    }
}
