package com.prinovo.app.motion.activities.main;

/**
 * Unchecked exception caught by HiltBaseActivity around injection and component lookup.
 */
public class Hilt_MainActivity$IOException extends RuntimeException {
}
