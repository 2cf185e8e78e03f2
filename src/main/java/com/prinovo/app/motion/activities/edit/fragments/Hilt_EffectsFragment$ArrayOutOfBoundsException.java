package com.prinovo.app.motion.activities.edit.fragments;

/**
 * Unchecked exception caught by HiltInjectedFragment around injection and component lookup.
 */
public class Hilt_EffectsFragment$ArrayOutOfBoundsException extends RuntimeException {
}
