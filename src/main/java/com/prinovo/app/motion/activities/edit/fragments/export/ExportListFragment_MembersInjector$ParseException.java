package com.prinovo.app.motion.activities.edit.fragments.export;

/**
 * Unchecked exception with no message or cause, so callers need not declare it.
 */
public class ExportListFragment_MembersInjector$ParseException extends RuntimeException {
    public ExportListFragment_MembersInjector$ParseException() { super(); }
}
