/*
 * Callback interface whose single method takes a DevSettingsActivity.
 */
package com.prinovo.app.motion.activities;

public interface DevSettingsListener {
    void onDevSettings(DevSettingsActivity devSettingsActivity);
}
