/*
 * Unchecked exception with no message, cause or fields of its own.
 */
package com.prinovo.app.motion.activities.interfaces;

public class SceneHolderActivity$ArrayOutOfBoundsException extends RuntimeException {
    public SceneHolderActivity$ArrayOutOfBoundsException() {
    }
}
