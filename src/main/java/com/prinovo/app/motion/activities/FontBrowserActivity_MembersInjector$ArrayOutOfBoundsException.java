package com.prinovo.app.motion.activities;

/**
 * Unchecked exception with no message or cause, so callers need not declare it.
 */
public class FontBrowserActivity_MembersInjector$ArrayOutOfBoundsException extends RuntimeException {
    public FontBrowserActivity_MembersInjector$ArrayOutOfBoundsException() { super(); }
}
