/*
 * Base for work that subclasses define in execute(). submit() passes one Runnable, built around
 * this instance at construction, to VjM.XF.kf and returns the resulting Qzv.
 */
package app.ads.internal;

import com.google.android.gms.internal.ads.Qzv;
import com.google.android.gms.internal.ads.VjM;

public abstract class BackgroundTask {
    private volatile Thread worker;
    private final Runnable task = new EncodedSample(this);

    static void setWorker(BackgroundTask backgroundTask, Thread worker) {
        backgroundTask.worker = worker;
    }

    public abstract void execute();

    public Qzv submit() {
        return VjM.XF.kf(task);
    }
}
