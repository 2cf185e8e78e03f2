/*
 * Unchecked exception with no message, cause or fields of its own.
 */
package com.prinovo.app.motion.activities.interfaces;

public class FragmentTrackingActivity$ArrayOutOfBoundsException extends RuntimeException {
    public FragmentTrackingActivity$ArrayOutOfBoundsException() {
    }
}
