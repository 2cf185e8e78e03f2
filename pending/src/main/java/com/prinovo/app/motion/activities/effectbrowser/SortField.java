/*
 * Long-click listener tied to one adapter position, returning handleLongClick's result so Android
 * knows whether the long click was consumed.
 */
package com.prinovo.app.motion.activities.effectbrowser;

import android.view.View;

public final class SortField implements View.OnLongClickListener {
    public final EffectBrowserPageFragment.EffectGridAdapter adapter;
    /**
     * Final, so it stays the position captured when the listener was made, even if items later
     * move.
     */
    public final int position;

    public SortField(EffectBrowserPageFragment.EffectGridAdapter effectGridAdapter, int i) {
        this.adapter = effectGridAdapter;
        this.position = i;
    }

    @Override
    public final boolean onLongClick(View view) {
        return EffectBrowserPageFragment.EffectGridAdapter.EffectGridHolder.handleLongClick(this.adapter, this.position, view);
    }
}
