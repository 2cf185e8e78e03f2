/*
 * Forwards view clicks to EffectDetailFragment.hideCardView, passing the fragment captured at
 * construction together with the clicked view.
 */
package com.prinovo.app.motion.activities.effectbrowser;

import android.view.View;

/** Click listener forwarder on [EffectDetailFragment]. */
public final class EffectFragmentClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so one listener always serves the same fragment.
     */
    public final EffectDetailFragment owner;

    public EffectFragmentClickListener(EffectDetailFragment owner) {
        this.owner = owner;
    }

    /**
     * Forwards the click to [EffectDetailFragment.hideCardView].
     */
    @Override
    public final void onClick(View view) {
        EffectDetailFragment.hideCardView(owner, view);
    }
}
