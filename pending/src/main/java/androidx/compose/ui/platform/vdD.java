/*
 * Runnable that calls rLs.JrO on the helper stored at construction each time it runs.
 */
package androidx.compose.ui.platform;

public final class vdD implements Runnable {
    public final rLs h;

    public vdD(rLs helper) {
        this.h = helper;
    }

    @Override
    public final void run() {
        rLs.JrO(this.h);
    }
}
