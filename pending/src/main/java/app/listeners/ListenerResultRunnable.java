/*
 * Runnable that defers CloseClickListener2.deliver: whenever it runs, it passes the result
 * callback and listener captured at construction, callback first.
 */
package app.listeners;

public final class ListenerResultRunnable implements Runnable {
    public final CloseClickListener2 listener;
    public final Result.Callback callback;

    public ListenerResultRunnable(Result.Callback callback, CloseClickListener2 listener) {
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public final void run() {
        CloseClickListener2.deliver(this.callback, this.listener);
    }
}
