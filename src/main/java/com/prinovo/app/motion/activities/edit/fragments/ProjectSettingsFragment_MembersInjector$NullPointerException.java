package com.prinovo.app.motion.activities.edit.fragments;

/**
 * Unchecked exception with no message or cause, so callers need not declare it.
 */
public class ProjectSettingsFragment_MembersInjector$NullPointerException extends RuntimeException {
    public ProjectSettingsFragment_MembersInjector$NullPointerException() { super(); }
}
