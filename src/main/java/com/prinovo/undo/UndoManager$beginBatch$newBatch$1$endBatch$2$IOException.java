/*
 * Empty unchecked exception; constructing it takes no message, cause or other arguments.
 */
package com.prinovo.undo;

public class UndoManager$beginBatch$newBatch$1$endBatch$2$IOException extends RuntimeException {
}
