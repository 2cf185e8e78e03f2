/*
 * Runnable holding a request callback and a start/end pair. Running it calls
 * TouchListener.dispatchTimed with start before end, matching the constructor's argument order
 * rather than the field order.
 */
package app.listeners;

public final class TimedCallbackRunnable implements Runnable {
    public final ApiRequest.RequestCallback callback;
    public final long end;
    public final long start;

    public TimedCallbackRunnable(ApiRequest.RequestCallback callback, long start, long end) {
        this.callback = callback;
        this.start = start;
        this.end = end;
    }

    @Override
    public final void run() {
        TouchListener.dispatchTimed(this.callback, this.start, this.end);
    }
}
