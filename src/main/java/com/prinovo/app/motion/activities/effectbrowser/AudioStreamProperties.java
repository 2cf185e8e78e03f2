/*
 * Click listener for one EffectBrowserActivity that routes each click to handleOptionClick rather
 * than to the activity's handleClick or handleSecondaryClick.
 */
package com.prinovo.app.motion.activities.effectbrowser;

import android.view.View;

public final class AudioStreamProperties implements View.OnClickListener {
    public final EffectBrowserActivity activity;

    public AudioStreamProperties(EffectBrowserActivity effectBrowserActivity) {
        this.activity = effectBrowserActivity;
    }

    @Override
    public final void onClick(View view) {
        EffectBrowserActivity.handleOptionClick(this.activity, view);
    }
}
