/*
 * Click listener that forwards clicks, together with its EffectDetailFragment and the view, to
 * EffectDetailFragment.handleClick.
 */
package com.prinovo.app.motion.activities.effectbrowser;

import android.view.View;

public final class Environment2 implements View.OnClickListener {
    public final EffectDetailFragment fragment;

    public Environment2(EffectDetailFragment effectDetailFragment) {
        this.fragment = effectDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        EffectDetailFragment.handleClick(this.fragment, view);
    }
}
