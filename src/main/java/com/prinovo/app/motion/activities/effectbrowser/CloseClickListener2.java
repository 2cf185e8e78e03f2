/*
 * Runnable that carries an EffectBrowserView and an Editable and, when run, passes both to
 * EffectBrowserView.handleTextChanged on the thread that runs it.
 */
package com.prinovo.app.motion.activities.effectbrowser;

import android.text.Editable;

public final class CloseClickListener2 implements Runnable {
    public final Editable text;
    public final EffectBrowserView handler;

    public CloseClickListener2(EffectBrowserView scrollEffectHandler, Editable editable) {
        this.handler = scrollEffectHandler;
        this.text = editable;
    }

    @Override
    public final void run() {
        EffectBrowserView.handleTextChanged(this.handler, this.text);
    }
}
