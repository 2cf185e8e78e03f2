/*
 * RuntimeException subclass adding nothing; its only constructor takes no arguments.
 */
package com.prinovo.app.motion;

public class AlightMotionApplication_HiltComponents_ServiceCParseFailure extends RuntimeException {
    public AlightMotionApplication_HiltComponents_ServiceCParseFailure() { super(); }
}
