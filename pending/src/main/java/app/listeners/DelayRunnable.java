/*
 * Runnable that, on each run, passes its fixed delay value to SizeFormatter.apply.
 */
package app.listeners;

public final class DelayRunnable implements Runnable {
    public final long delay;

    public DelayRunnable(long delay) {
        this.delay = delay;
    }

    @Override
    public final void run() {
        SizeFormatter.apply(this.delay);
    }
}
