/*
 * Unchecked exception type with no fields, message or cause of its own.
 */
package com.prinovo.app.motion;

public class Hilt_AlightMotionApplicationIOFailure extends RuntimeException {
    public Hilt_AlightMotionApplicationIOFailure() { super(); }
}
