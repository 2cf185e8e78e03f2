/*
 * Unchecked exception that declares nothing, so only the implicit no-argument constructor exists.
 */
package com.prinovo.undo;

public class UndoManager$inBatch$1$NullPointerException extends RuntimeException {
}
