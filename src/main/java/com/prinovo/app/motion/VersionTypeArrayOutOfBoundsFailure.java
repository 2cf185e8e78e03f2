/*
 * Empty unchecked exception; the no-argument constructor just calls the RuntimeException
 * constructor.
 */
package com.prinovo.app.motion;

public class VersionTypeArrayOutOfBoundsFailure extends RuntimeException {
    public VersionTypeArrayOutOfBoundsFailure() { super(); }
}
