/*
 * RuntimeException subclass that adds no state; its only constructor takes no arguments.
 */
package com.prinovo.app.motion.activities;

public class AgreeDeleteAccountActivity_GeneratedInjectorNullPointerFailure extends RuntimeException {
    public AgreeDeleteAccountActivity_GeneratedInjectorNullPointerFailure() { super(); }
}
