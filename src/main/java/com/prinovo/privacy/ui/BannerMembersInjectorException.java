package com.prinovo.privacy.ui;

/**
 * Unchecked exception with no message or cause, so callers need not declare it.
 */
public class BannerMembersInjectorException extends RuntimeException {
    public BannerMembersInjectorException() { super(); }
}
