/*
 * Unchecked exception type with no fields, message or cause of its own.
 */
package com.prinovo.app.motion;

public class AlightMotionApplication_HiltComponentsIOFailure extends RuntimeException {
    public AlightMotionApplication_HiltComponentsIOFailure() { super(); }
}
