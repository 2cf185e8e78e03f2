/*
 * Click listener that keeps the EffectListFragment given at construction and forwards each click,
 * with its view, to EffectListFragment.handleClick.
 */
package com.prinovo.app.motion.activities.effectbrowser;

import android.view.View;

public final class CancelListener implements View.OnClickListener {
    public final EffectListFragment fragment;

    public CancelListener(EffectListFragment effectListFragment) {
        this.fragment = effectListFragment;
    }

    @Override
    public final void onClick(View view) {
        EffectListFragment.handleClick(this.fragment, view);
    }
}
