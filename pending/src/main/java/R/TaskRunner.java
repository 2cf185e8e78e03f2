/*
 * Binds a TouchListener into a Runnable that calls the static TouchListener.process on it when
 * run.
 */
package R;

public final class TaskRunner implements Runnable {
    public final TouchListener target;

    public TaskRunner(TouchListener touchListener) {
        this.target = touchListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TouchListener.process(this.target);
    }
}
