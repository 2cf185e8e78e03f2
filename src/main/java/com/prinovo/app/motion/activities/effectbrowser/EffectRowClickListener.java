/*
 * Click listener for one preset row in an EffectAdapter; each click passes the adapter, the
 * EffectPreset2 and the view to EffectViewHolder.handleRowClick.
 */
package com.prinovo.app.motion.activities.effectbrowser;

import android.view.View;

public final class EffectRowClickListener implements View.OnClickListener {
    public final EffectAdapter adapter;
    public final EffectPreset2 preset;

    public EffectRowClickListener(EffectAdapter effectAdapter, EffectPreset2 effectPreset2) {
        this.adapter = effectAdapter;
        this.preset = effectPreset2;
    }

    @Override
    public final void onClick(View view) {
        EffectAdapter.EffectViewHolder.handleRowClick(this.adapter, this.preset, view);
    }
}
