/*
 * Wraps an InvisibleActivityBase in a Runnable, so running it passes that activity to the static
 * InvisibleActivityBase.MTY.
 */
package app.auth.invisible;

import com.firebase.ui.auth.ui.InvisibleActivityBase;

public final class InvisibleActivityRunnable implements Runnable {
    public final InvisibleActivityBase activity;

    public InvisibleActivityRunnable(InvisibleActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        InvisibleActivityBase.MTY(activity);
    }
}
