package com.dormevan.spidersense.data.storageManager.internal;

/**
 * Unchecked exception with no message or cause, so callers need not declare it.
 */
public class CompleteDebugEventDao_Impl$NullPointerException extends RuntimeException {
    public CompleteDebugEventDao_Impl$NullPointerException() { super(); }
}
