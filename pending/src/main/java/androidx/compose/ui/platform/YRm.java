/*
 * Runnable that calls AndroidComposeView.MDU on the view given at construction each time it runs.
 */
package androidx.compose.ui.platform;

public final class YRm implements Runnable {
    public final AndroidComposeView h;

    public YRm(AndroidComposeView view) {
        this.h = view;
    }

    @Override
    public final void run() {
        AndroidComposeView.MDU(this.h);
    }
}
