package com.prinovo.app.motion.activities.mediabrowser;

/**
 * Unchecked exception with no message or cause, so callers need not declare it.
 */
public class MediaBrowserMembersInjectorParseException extends RuntimeException {
    public MediaBrowserMembersInjectorParseException() { super(); }
}
