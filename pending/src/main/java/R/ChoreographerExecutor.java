/*
 * Adapts a Choreographer to the Executor interface: each submitted command is passed, with that
 * choreographer, to DismissClickListener3.postFrameCallback.
 */
package R;

import android.view.Choreographer;

import java.util.concurrent.Executor;

public final class ChoreographerExecutor implements Executor {
    public final Choreographer choreographer;

    public ChoreographerExecutor(Choreographer choreographer) {
        this.choreographer = choreographer;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable command) {
        DismissClickListener3.postFrameCallback(this.choreographer, command);
    }
}
