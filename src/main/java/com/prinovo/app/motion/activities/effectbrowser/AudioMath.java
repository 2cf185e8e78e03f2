/*
 * Click listener that forwards each click, with its view, to EffectBrowserActivity.handleClick for
 * the activity captured at construction.
 */
package com.prinovo.app.motion.activities.effectbrowser;

import android.view.View;

public final class AudioMath implements View.OnClickListener {
    public final EffectBrowserActivity activity;

    public AudioMath(EffectBrowserActivity effectBrowserActivity) {
        this.activity = effectBrowserActivity;
    }

    @Override
    public final void onClick(View view) {
        EffectBrowserActivity.handleClick(this.activity, view);
    }
}
