/*
 * Forwards view clicks to EffectDetailFragment.showCardView, the counterpart of
 * EffectFragmentClickListener's hideCardView call, passing the captured fragment and view.
 */
package com.prinovo.app.motion.activities.effectbrowser;

import android.view.View;

/** Click listener forwarder on [EffectDetailFragment]. */
public final class EffectSearchClickListener implements View.OnClickListener {
    public final EffectDetailFragment owner;

    public EffectSearchClickListener(EffectDetailFragment owner) {
        this.owner = owner;
    }

    /**
     * Forwards the click to [EffectDetailFragment.showCardView].
     */
    @Override
    public final void onClick(View view) {
        // A static call with the owner passed explicitly, and this listener stores nothing else.
        EffectDetailFragment.showCardView(owner, view);
    }
}
