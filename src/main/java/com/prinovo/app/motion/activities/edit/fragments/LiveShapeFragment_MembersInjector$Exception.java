package com.prinovo.app.motion.activities.edit.fragments;

/**
 * Unchecked exception with no message or cause, so callers need not declare it.
 */
public class LiveShapeFragment_MembersInjector$Exception extends RuntimeException {
    public LiveShapeFragment_MembersInjector$Exception() { super(); }
}
