/*
 * Wraps a Runnable as a Choreographer frame callback; on each frame it passes the runnable and the
 * frame time to DismissClickListener3.runOnFrame.
 */
package R;

import android.view.Choreographer;

public final class FrameCallbackAdapter implements Choreographer.FrameCallback {
    public final Runnable runnable;

    @Override
    public final void doFrame(long frameTimeNanos) {
        DismissClickListener3.runOnFrame(this.runnable, frameTimeNanos);
    }

    public FrameCallbackAdapter(Runnable runnable) {
        this.runnable = runnable;
    }
}
