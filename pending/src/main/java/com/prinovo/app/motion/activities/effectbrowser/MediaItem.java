/*
 * Click listener bound to one grid adapter, one preset id and one EffectPreset. Each click
 * forwards those three values and the clicked view to EffectGridHolder.handlePresetClick. The id
 * is supplied separately from the preset and is passed through exactly as the creator gave it.
 */
package com.prinovo.app.motion.activities.effectbrowser;

import android.view.View;

import com.prinovo.app.motion.scene.visualeffect.EffectPreset;

public final class MediaItem implements View.OnClickListener {
    public final EffectBrowserPageFragment.EffectGridAdapter adapter;
    public final String presetId;
    public final EffectPreset preset;

    public MediaItem(EffectBrowserPageFragment.EffectGridAdapter effectGridAdapter, String str, EffectPreset effectPreset) {
        this.adapter = effectGridAdapter;
        this.presetId = str;
        this.preset = effectPreset;
    }

    @Override
    public final void onClick(View view) {
        EffectBrowserPageFragment.EffectGridAdapter.EffectGridHolder.handlePresetClick(this.adapter, this.presetId, this.preset, view);
    }
}
