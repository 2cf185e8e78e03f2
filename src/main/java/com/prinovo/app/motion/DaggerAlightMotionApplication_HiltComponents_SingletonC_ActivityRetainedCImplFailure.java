/*
 * Empty unchecked exception with no message or cause; its single no-argument constructor only
 * calls the RuntimeException constructor.
 */
package com.prinovo.app.motion;

public class DaggerAlightMotionApplication_HiltComponents_SingletonC_ActivityRetainedCImplFailure extends RuntimeException {
    public DaggerAlightMotionApplication_HiltComponents_SingletonC_ActivityRetainedCImplFailure() { super(); }
}
