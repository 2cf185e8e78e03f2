/*
 * Empty unchecked exception; the no-argument constructor just calls the RuntimeException
 * constructor.
 */
package com.prinovo.app.motion.activities;

public class DevSettingsActivity_GeneratedInjectorIOFailure extends RuntimeException {
    public DevSettingsActivity_GeneratedInjectorIOFailure() { super(); }
}
