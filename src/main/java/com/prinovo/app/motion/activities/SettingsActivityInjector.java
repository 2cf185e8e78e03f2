/*
 * Declares the single injection entry point, used by SettingsActivityHiltBase, that receives a
 * SettingsActivity to populate.
 */
package com.prinovo.app.motion.activities;

public interface SettingsActivityInjector {
    void injectSettings(SettingsActivity settingsActivity);
}
