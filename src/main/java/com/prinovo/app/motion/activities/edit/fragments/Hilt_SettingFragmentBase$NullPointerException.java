package com.prinovo.app.motion.activities.edit.fragments;

/**
 * Unchecked exception caught by SettingsFragmentBase around injection and component lookup.
 */
public class Hilt_SettingFragmentBase$NullPointerException extends RuntimeException {
}
