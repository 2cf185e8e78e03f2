package com.prinovo.app.motion.activities;

/**
 * Unchecked exception caught by BaseActivity around injection and component lookup.
 */
public class Hilt_AboutActivityFailure extends RuntimeException {
}
