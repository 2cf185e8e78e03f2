/*
 * Bare RuntimeException subclass, so it is unchecked and takes no message or cause.
 */
package com.prinovo.undo;

public class UndoManager$beginBatch$newBatch$1$ParseException extends RuntimeException {
}
