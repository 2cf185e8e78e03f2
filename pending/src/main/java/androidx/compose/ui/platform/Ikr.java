/*
 * Relays touch-mode changes reported by the ViewTreeObserver to the wrapped AndroidComposeView by
 * calling its static V4L with the view and the new flag.
 */
package androidx.compose.ui.platform;

import android.view.ViewTreeObserver;

public final class Ikr implements ViewTreeObserver.OnTouchModeChangeListener {
    public final AndroidComposeView h;

    public Ikr(AndroidComposeView view) {
        this.h = view;
    }

    @Override
    public final void onTouchModeChanged(boolean isTouchMode) {
        AndroidComposeView.V4L(this.h, isTouchMode);
    }
}
