package com.prinovo.widget;

/**
 * Stateless runnable: the start action of the popup's slide-in, which does nothing.
 */
public final class ReleaseTask implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        ShowAnimationAction.runStartAction();
    }
}
