/*
 * Unchecked exception type with no fields, message or cause of its own.
 */
package com.prinovo.app.motion;

public class AlightMotionApplicationKtNullPointerFailure extends RuntimeException {
    public AlightMotionApplicationKtNullPointerFailure() { super(); }
}
