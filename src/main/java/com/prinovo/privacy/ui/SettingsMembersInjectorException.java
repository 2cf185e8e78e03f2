package com.prinovo.privacy.ui;

/**
 * Unchecked exception with no message or cause, so callers need not declare it.
 */
public class SettingsMembersInjectorException extends RuntimeException {
    public SettingsMembersInjectorException() { super(); }
}
