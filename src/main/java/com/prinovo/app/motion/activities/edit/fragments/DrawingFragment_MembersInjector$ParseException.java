package com.prinovo.app.motion.activities.edit.fragments;

/**
 * Unchecked exception with no message or cause, so callers need not declare it.
 */
public class DrawingFragment_MembersInjector$ParseException extends RuntimeException {
    public DrawingFragment_MembersInjector$ParseException() { super(); }
}
