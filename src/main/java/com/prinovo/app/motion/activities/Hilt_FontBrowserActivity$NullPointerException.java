package com.prinovo.app.motion.activities;

/**
 * Unchecked exception caught by HiltFontBrowserActivityBase around injection and component lookup.
 */
public class Hilt_FontBrowserActivity$NullPointerException extends RuntimeException {
}
