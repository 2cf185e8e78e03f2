package com.prinovo.app.motion.activities;

/**
 * Unchecked exception caught by HiltMyAccountActivityBase around injection and component lookup.
 */
public class Hilt_MyAccountActivity$IOException extends RuntimeException {
}
