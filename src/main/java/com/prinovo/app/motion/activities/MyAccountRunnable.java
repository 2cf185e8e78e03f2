/*
 * Runnable that, each time it runs, passes the captured activity to
 * NetworkStateCallback.hideEmptyView.
 */
package com.prinovo.app.motion.activities;

public final class MyAccountRunnable implements Runnable {
    public final MyAccountActivity activity;

    public MyAccountRunnable(MyAccountActivity myAccountActivity) {
        this.activity = myAccountActivity;
    }

    @Override
    public final void run() {
        NetworkStateCallback.hideEmptyView(activity);
    }
}
