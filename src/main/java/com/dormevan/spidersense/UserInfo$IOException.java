package com.dormevan.spidersense;

/**
 * Unchecked exception with no message or cause, so callers need not declare it.
 */
public class UserInfo$IOException extends RuntimeException {
    public UserInfo$IOException() { super(); }
}
