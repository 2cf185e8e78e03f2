/*
 * Click listener holding one EffectBrowserView and forwarding each click, with its view, to
 * EffectBrowserView.handleClick.
 */
package com.prinovo.app.motion.activities.effectbrowser;

import android.view.View;

public final class BucketIdProvider implements View.OnClickListener {
    public final EffectBrowserView handler;

    public BucketIdProvider(EffectBrowserView scrollEffectHandler) {
        this.handler = scrollEffectHandler;
    }

    @Override
    public final void onClick(View view) {
        EffectBrowserView.handleClick(this.handler, view);
    }
}
