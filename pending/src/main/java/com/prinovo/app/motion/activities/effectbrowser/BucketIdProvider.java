package com.prinovo.app.motion.activities.effectbrowser;

import android.view.View;

/**
 * Click listener that forwards every click, with its view, to the ScrollEffectHandler given at
 * construction.
 */
public final class BucketIdProvider implements View.OnClickListener {
    public final ScrollEffectHandler handler;

    public BucketIdProvider(ScrollEffectHandler scrollEffectHandler) {
        this.handler = scrollEffectHandler;
    }

    @Override
    public final void onClick(View view) {
        ScrollEffectHandler.handleClick(this.handler, view);
    }
}
