package com.prinovo.app.motion.activities;

/**
 * Unchecked exception caught by HiltDevSettingsActivityBase around injection and component lookup.
 */
public class Hilt_DevSettingsActivity$NullPointerException extends RuntimeException {
}
