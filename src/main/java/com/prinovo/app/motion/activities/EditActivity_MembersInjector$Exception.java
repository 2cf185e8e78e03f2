package com.prinovo.app.motion.activities;

/**
 * Unchecked exception with no message or cause, so callers need not declare it.
 */
public class EditActivity_MembersInjector$Exception extends RuntimeException {
    public EditActivity_MembersInjector$Exception() { super(); }
}
