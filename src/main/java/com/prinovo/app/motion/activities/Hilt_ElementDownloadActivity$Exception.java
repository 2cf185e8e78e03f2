package com.prinovo.app.motion.activities;

/**
 * Unchecked exception caught by HiltElementDownloadActivityBase around injection and component lookup.
 */
public class Hilt_ElementDownloadActivity$Exception extends RuntimeException {
}
