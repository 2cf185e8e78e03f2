/*
 * Packages a context and a name into a Runnable, so that each run hands the same pair to
 * Environment2.runForContext.
 */
package app.listeners;

import android.content.Context;

public final class ContextNameRunnable implements Runnable {
    public final Context context;
    public final String name;

    public ContextNameRunnable(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    @Override
    public final void run() {
        Environment2.runForContext(this.context, this.name);
    }
}
