package com.prinovo.app.motion.activities.effectbrowser;

import android.view.View;

/** Click listener bound to an item position of [EffectBrowserAdapter]. */
public final class CancelClickListener2 implements View.OnClickListener {
    public final EffectBrowserAdapter owner;
    public final int position;

    public CancelClickListener2(EffectBrowserAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    /**
     * Forwards the click and the bound position to [EffectBrowserAdapter.r5].
     */
    @Override
    public final void onClick(View view) {
        EffectBrowserAdapter.r5(owner, position, view);
    }
}
