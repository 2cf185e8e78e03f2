/*
 * Bare RuntimeException subclass, so it is unchecked and takes no message or cause.
 */
package com.prinovo.undo;

public class SceneStateUndoManager$NullPointerException extends RuntimeException {
}
