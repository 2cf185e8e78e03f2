package com.prinovo.app.motion.activities.main;

/**
 * Unchecked exception with no message or cause, so callers need not declare it.
 */
public class MainActivityInjectionFailure extends RuntimeException {
    public MainActivityInjectionFailure() { super(); }
}
