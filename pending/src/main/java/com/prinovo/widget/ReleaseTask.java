package com.prinovo.widget;

/**
 * Stateless runnable; running it only calls CancelClickListener2$ReleaseHandler.doNothing.
 */
public final class ReleaseTask implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        CancelClickListener2$ReleaseHandler.doNothing();
    }
}
