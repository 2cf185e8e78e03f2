/*
 * RuntimeException subclass adding nothing; its only constructor takes no arguments.
 */
package com.prinovo.app.motion;

public class AlightMotionApplication_MembersInjectorFailure extends RuntimeException {
    public AlightMotionApplication_MembersInjectorFailure() { super(); }
}
