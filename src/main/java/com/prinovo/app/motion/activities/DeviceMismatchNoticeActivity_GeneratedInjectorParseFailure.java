/*
 * RuntimeException subclass adding nothing; its only constructor takes no arguments.
 */
package com.prinovo.app.motion.activities;

public class DeviceMismatchNoticeActivity_GeneratedInjectorParseFailure extends RuntimeException {
    public DeviceMismatchNoticeActivity_GeneratedInjectorParseFailure() { super(); }
}
