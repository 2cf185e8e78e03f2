package com.prinovo.app.motion.activities;

/**
 * Unchecked exception caught by HiltColorPickerActivityBase around injection and component lookup.
 */
public class Hilt_ColorPickerActivity$NullPointerException extends RuntimeException {
}
