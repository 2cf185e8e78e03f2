/*
 * Click listener bound to one EffectAdapter and EffectPreset2; clicks go to
 * EffectViewHolder.handleSecondaryClick, a separate path from the row click in
 * EffectRowClickListener.
 */
package com.prinovo.app.motion.activities.effectbrowser;

import android.view.View;

public final class AudioGraph implements View.OnClickListener {
    public final EffectAdapter adapter;
    public final EffectPreset2 preset;

    public AudioGraph(EffectAdapter effectAdapter, EffectPreset2 effectPreset2) {
        this.adapter = effectAdapter;
        this.preset = effectPreset2;
    }

    @Override
    public final void onClick(View view) {
        EffectAdapter.EffectViewHolder.handleSecondaryClick(this.adapter, this.preset, view);
    }
}
