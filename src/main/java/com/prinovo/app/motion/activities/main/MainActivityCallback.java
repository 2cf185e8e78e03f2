/*
 * Callback that is handed the MainActivity instance through onActivityReady.
 */
package com.prinovo.app.motion.activities.main;

public interface MainActivityCallback {
    void onActivityReady(MainActivity mainActivity);
}
