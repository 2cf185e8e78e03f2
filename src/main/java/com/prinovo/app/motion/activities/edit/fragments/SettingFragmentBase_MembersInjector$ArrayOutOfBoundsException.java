package com.prinovo.app.motion.activities.edit.fragments;

/**
 * Unchecked exception with no message or cause, so callers need not declare it.
 */
public class SettingFragmentBase_MembersInjector$ArrayOutOfBoundsException extends RuntimeException {
    public SettingFragmentBase_MembersInjector$ArrayOutOfBoundsException() { super(); }
}
