/*
 * Global layout listener that calls AndroidComposeView.L7G with its stored view after each layout
 * pass of the view tree.
 */
package androidx.compose.ui.platform;

import android.view.ViewTreeObserver;

public final class vrp implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AndroidComposeView h;

    public vrp(AndroidComposeView view) {
        this.h = view;
    }

    @Override
    public final void onGlobalLayout() {
        AndroidComposeView.L7G(h);
    }
}
