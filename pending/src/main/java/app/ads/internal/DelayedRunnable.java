/*
 * Runnable that calls onDelayedRun() on the LibraryElement given at construction, each time it
 * runs.
 */
package app.ads.internal;

public final class DelayedRunnable implements Runnable {
    public final LibraryElement target;

    public DelayedRunnable(LibraryElement element) {
        target = element;
    }

    @Override
    public final void run() {
        target.onDelayedRun();
    }
}
