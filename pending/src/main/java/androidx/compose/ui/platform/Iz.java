/*
 * Runnable wrapper: each time it runs, it hands the Function0 callback given at construction to
 * AndroidComposeView$co.XF.
 */
package androidx.compose.ui.platform;

import kotlin.jvm.functions.Function0;

public final class Iz implements Runnable {
    public final Function0 h;

    public Iz(Function0 callback) {
        this.h = callback;
    }

    @Override
    public final void run() {
        AndroidComposeView$co.XF(this.h);
    }
}
