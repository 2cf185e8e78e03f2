package com.prinovo.app.motion.activities;

/**
 * Unchecked exception with no message or cause, so callers need not declare it.
 */
public class ManageAccountActivity_MembersInjectorIOFailure extends RuntimeException {
    public ManageAccountActivity_MembersInjectorIOFailure() { super(); }
}
