package com.prinovo.app.motion.activities;

/**
 * Unchecked exception caught by HiltSaveToStorageActivityBase around injection and component lookup.
 */
public class Hilt_SaveToStorageActivity$ParseException extends RuntimeException {
}
