/*
 * Runnable whose only job is calling MainActivity.resetStatics when run.
 */
package com.prinovo.app.motion.activities.main;

public final class MainActivityRunnable implements Runnable {
    @Override
    public final void run() {
        MainActivity.resetStatics();
    }
}
