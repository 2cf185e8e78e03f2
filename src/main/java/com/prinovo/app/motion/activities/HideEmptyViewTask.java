/*
 * Runnable that holds a MyAccountActivity. When run, it calls NetworkStateCallback.updateEmptyView
 * with that activity.
 */
package com.prinovo.app.motion.activities;

public final class HideEmptyViewTask implements Runnable {
    public final MyAccountActivity activity;

    public HideEmptyViewTask(MyAccountActivity myAccountActivity) {
        this.activity = myAccountActivity;
    }

    @Override
    public final void run() {
        NetworkStateCallback.updateEmptyView(this.activity);
    }
}
