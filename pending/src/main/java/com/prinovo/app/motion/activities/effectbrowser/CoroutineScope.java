/*
 * Runnable that captures a ScrollEffectHandler, a list, an index and a label string at
 * construction. When run, it passes all four unchanged to ScrollEffectHandler.applyResults, so the
 * work happens on whatever thread executes it.
 */
package com.prinovo.app.motion.activities.effectbrowser;

import java.util.List;

public final class CoroutineScope implements Runnable {
    public final int index;
    public final List items;
    public final String label;
    public final ScrollEffectHandler handler;

    public CoroutineScope(ScrollEffectHandler scrollEffectHandler, List list, int i, String str) {
        this.handler = scrollEffectHandler;
        this.items = list;
        this.index = i;
        this.label = str;
    }

    @Override
    public final void run() {
        ScrollEffectHandler.applyResults(this.handler, this.items, this.index, this.label);
    }
}
