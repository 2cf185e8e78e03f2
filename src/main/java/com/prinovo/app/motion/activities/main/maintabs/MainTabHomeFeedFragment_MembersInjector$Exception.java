package com.prinovo.app.motion.activities.main.maintabs;

/**
 * Unchecked exception with no message or cause, so callers need not declare it.
 */
public class MainTabHomeFeedFragment_MembersInjector$Exception extends RuntimeException {
    public MainTabHomeFeedFragment_MembersInjector$Exception() { super(); }
}
