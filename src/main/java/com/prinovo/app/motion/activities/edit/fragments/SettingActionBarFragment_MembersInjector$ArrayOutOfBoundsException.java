package com.prinovo.app.motion.activities.edit.fragments;

/**
 * Unchecked exception with no message or cause, so callers need not declare it.
 */
public class SettingActionBarFragment_MembersInjector$ArrayOutOfBoundsException extends RuntimeException {
    public SettingActionBarFragment_MembersInjector$ArrayOutOfBoundsException() { super(); }
}
