/*
 * Click listener for one EffectBrowserActivity whose clicks go to handleSecondaryClick, distinct
 * from the activity's handleClick and handleOptionClick entry points.
 */
package com.prinovo.app.motion.activities.effectbrowser;

import android.view.View;

public final class BaseActivity2 implements View.OnClickListener {
    public final EffectBrowserActivity activity;

    public BaseActivity2(EffectBrowserActivity effectBrowserActivity) {
        this.activity = effectBrowserActivity;
    }

    @Override
    public final void onClick(View view) {
        EffectBrowserActivity.handleSecondaryClick(this.activity, view);
    }
}
