package com.prinovo.app.motion.activities;

/**
 * Unchecked exception with no message or cause, so callers need not declare it.
 */
public class ElementDownloadActivity_MembersInjector$NullPointerException extends RuntimeException {
    public ElementDownloadActivity_MembersInjector$NullPointerException() { super(); }
}
