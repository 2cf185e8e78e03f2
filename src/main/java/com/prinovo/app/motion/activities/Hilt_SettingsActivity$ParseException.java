package com.prinovo.app.motion.activities;

/**
 * Unchecked exception caught by SettingsActivityHiltBase around injection and component lookup.
 */
public class Hilt_SettingsActivity$ParseException extends RuntimeException {
}
