/*
 * Wraps an InvisibleActivityBase in a Runnable, so running it passes that activity to the static
 * InvisibleActivityBase.fa.
 */
package app.auth.invisible;

import com.firebase.ui.auth.ui.InvisibleActivityBase;

public final class InvisibleActivityTask implements Runnable {
    public final InvisibleActivityBase activity;

    public InvisibleActivityTask(InvisibleActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        InvisibleActivityBase.fa(activity);
    }
}
