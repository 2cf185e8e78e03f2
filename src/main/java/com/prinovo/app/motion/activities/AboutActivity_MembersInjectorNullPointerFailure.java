/*
 * Empty unchecked exception; the no-argument constructor just calls the RuntimeException
 * constructor.
 */
package com.prinovo.app.motion.activities;

public class AboutActivity_MembersInjectorNullPointerFailure extends RuntimeException {
    public AboutActivity_MembersInjectorNullPointerFailure() { super(); }
}
