package com.prinovo.app.motion.activities.main;

/**
 * Unchecked exception with no message or cause, so callers need not declare it.
 */
public class MainViewModel_HiltModules_KeyModule_ProvideFactory$ArrayOutOfBoundsException extends RuntimeException {
    public MainViewModel_HiltModules_KeyModule_ProvideFactory$ArrayOutOfBoundsException() { super(); }
}
