/*
 * Captures an effect row's adapter, view holder, adapter position and KeyableVisualEffectRef, and
 * on each click forwards them, plus the clicked view, to EffectListAdapter.onEffectItemClick.
 */
package app.editor.params;

import android.view.View;

import com.prinovo.app.motion.scene.visualeffect.KeyableVisualEffectRef;

import app.editor.params.EffectListAdapter.EffectViewHolder;

public final class EffectItemClickListener implements View.OnClickListener {
    public final EffectListAdapter effectListAdapter;
    public final EffectViewHolder effectViewHolder;
    /**
     * Frozen at construction: if items are inserted or removed above this row without rebinding,
     * clicks report the old position, for example still 4 after the row has moved to 5.
     */
    public final int position;
    public final KeyableVisualEffectRef keyableVisualEffectRef;

    public EffectItemClickListener(EffectListAdapter effectListAdapter, EffectViewHolder effectViewHolder, int position, KeyableVisualEffectRef keyableVisualEffectRef) {
        this.effectListAdapter = effectListAdapter;
        this.effectViewHolder = effectViewHolder;
        this.position = position;
        this.keyableVisualEffectRef = keyableVisualEffectRef;
    }

    @Override
    public final void onClick(View view) {
        EffectListAdapter.onEffectItemClick(this.effectListAdapter, this.effectViewHolder, this.position, this.keyableVisualEffectRef, view);
    }
}
