/*
 * Runnable fixed at construction to one boolean and one activity; running it calls
 * TutorialActivity.updateLoadingState with both, in that order.
 */
package com.prinovo.app.motion.tutorial;

public final class TutorialFlagRunnable implements Runnable { public final boolean flag; public final TutorialActivity activity;

public TutorialFlagRunnable(boolean flag, TutorialActivity activity) { this.flag = flag; this.activity = activity;
}
@Override public final void run() {
        TutorialActivity.updateLoadingState(flag, activity);
    }
}
