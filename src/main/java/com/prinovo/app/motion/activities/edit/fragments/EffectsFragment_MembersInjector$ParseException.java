package com.prinovo.app.motion.activities.edit.fragments;

/**
 * Unchecked exception with no message or cause, so callers need not declare it.
 */
public class EffectsFragment_MembersInjector$ParseException extends RuntimeException {
    public EffectsFragment_MembersInjector$ParseException() { super(); }
}
