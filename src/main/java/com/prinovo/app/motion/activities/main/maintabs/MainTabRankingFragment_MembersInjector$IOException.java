package com.prinovo.app.motion.activities.main.maintabs;

/**
 * Unchecked exception with no message or cause, so callers need not declare it.
 */
public class MainTabRankingFragment_MembersInjector$IOException extends RuntimeException {
    public MainTabRankingFragment_MembersInjector$IOException() { super(); }
}
