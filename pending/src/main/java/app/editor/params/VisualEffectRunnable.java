/*
 * Defers a call to EffectListAdapter.applyVisualEffect, passing the KeyableVisualEffectRef,
 * adapter, view holder and position captured when the runnable was created.
 */
package app.editor.params;

import com.prinovo.app.motion.scene.visualeffect.KeyableVisualEffectRef;

public final class VisualEffectRunnable
implements Runnable {
    public final KeyableVisualEffectRef effectRef;
    public final EffectListAdapter adapter;
    public final EffectListAdapter.EffectViewHolder viewHolder;
    public final int position;

    public VisualEffectRunnable(KeyableVisualEffectRef keyableVisualEffectRef, EffectListAdapter effectListAdapter, EffectListAdapter.EffectViewHolder effectViewHolder, int position) {
        this.effectRef = keyableVisualEffectRef;
        this.adapter = effectListAdapter;
        this.viewHolder = effectViewHolder;
        this.position = position;
    }

    @Override
    public final void run() {
        // The effect reference goes first, ahead of the adapter, matching applyVisualEffect's
        // parameter order.
        EffectListAdapter.applyVisualEffect(this.effectRef, this.adapter, this.viewHolder, this.position);
    }
}
