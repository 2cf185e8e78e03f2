/*
 * Runnable that calls onCallback() on the LibraryElement it was built with, each time it runs.
 */
package app.ads.internal;

public final class CallbackTask implements Runnable {
    public final LibraryElement target;

    public CallbackTask(LibraryElement element) {
        target = element;
    }

    @Override
    public final void run() {
        target.onCallback();
    }
}
