package com.prinovo.app.motion.activities.edit.fragments;

/**
 * Unchecked exception caught by HiltFragmentBase2 around injection and component lookup.
 */
public class Hilt_DrawingFragment$ArrayOutOfBoundsException extends RuntimeException {
}
