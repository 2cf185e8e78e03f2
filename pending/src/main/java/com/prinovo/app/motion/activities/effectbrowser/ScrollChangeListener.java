/*
 * Scroll-change listener for one EffectListFragment that forwards the view with its new x, new y,
 * old x and old y offsets, in that order, to EffectListFragment.handleScrollChange.
 */
package com.prinovo.app.motion.activities.effectbrowser;

import android.view.View;

public final class ScrollChangeListener implements View.OnScrollChangeListener {
    public final EffectListFragment fragment;

    public ScrollChangeListener(EffectListFragment effectListFragment) {
        this.fragment = effectListFragment;
    }

    @Override
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        EffectListFragment.handleScrollChange(this.fragment, view, i, i2, i3, i4);
    }
}
