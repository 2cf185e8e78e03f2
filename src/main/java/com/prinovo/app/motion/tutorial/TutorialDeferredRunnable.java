/*
 * Runnable that calls TutorialActivity.showContentNow with the activity captured at construction,
 * whenever it is posted and run.
 */
package com.prinovo.app.motion.tutorial;

public final class TutorialDeferredRunnable implements Runnable { public final TutorialActivity activity;

public TutorialDeferredRunnable(TutorialActivity activity) { this.activity = activity;
}
@Override public final void run() {
        TutorialActivity.showContentNow(activity);
    }
}
