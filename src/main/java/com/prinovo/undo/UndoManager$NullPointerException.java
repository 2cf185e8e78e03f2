/*
 * Empty unchecked exception; constructing it takes no message, cause or other arguments.
 */
package com.prinovo.undo;

public class UndoManager$NullPointerException extends RuntimeException {
}
