/*
 * Listens for scroll changes in the view tree and calls AndroidComposeView.XHC with the view it
 * was built with on every change.
 */
package androidx.compose.ui.platform;

import android.view.ViewTreeObserver;

public final class JDF implements ViewTreeObserver.OnScrollChangedListener {
    public final AndroidComposeView h;

    public JDF(AndroidComposeView view) {
        this.h = view;
    }

    @Override
    public final void onScrollChanged() {
        AndroidComposeView.XHC(this.h);
    }
}
