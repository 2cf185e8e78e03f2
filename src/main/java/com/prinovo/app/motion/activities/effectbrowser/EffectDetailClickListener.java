package com.prinovo.app.motion.activities.effectbrowser;

import android.view.View;

/** Click listener bound to an item position of [EffectBrowserAdapter2]. */
public final class EffectDetailClickListener implements View.OnClickListener {
    public final EffectBrowserAdapter2 owner;
    public final int position;

    public EffectDetailClickListener(EffectBrowserAdapter2 owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    /**
     * Forwards the click and the bound position to [EffectBrowserAdapter2.onItemClick].
     */
    @Override
    public final void onClick(View view) {
        EffectBrowserAdapter2.onItemClick(owner, position, view);
    }
}
