/*
 * Runnable binding a FontBrowserActivity, an untyped result object and a Kotlin Function1
 * callback. On run it passes all three, activity first, to FontLoadResultCallback.showLoadResult.
 */
package com.prinovo.app.motion.activities;

import kotlin.jvm.functions.Function1;

public final class ShowLoadResultRunnable implements Runnable {
    public final Object result;
    public final Function1 callback;
    public final FontBrowserActivity activity;

    public ShowLoadResultRunnable(FontBrowserActivity fontBrowserActivity, Object obj, Function1 function1) {
        this.activity = fontBrowserActivity;
        this.result = obj;
        this.callback = function1;
    }

    @Override
    public final void run() {
        FontBrowserActivity.FontLoader.FontLoadResultCallback.showLoadResult(this.activity, this.result, this.callback);
    }
}
