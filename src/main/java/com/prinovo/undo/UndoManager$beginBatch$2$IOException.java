/*
 * Unchecked exception that declares nothing, so only the implicit no-argument constructor exists.
 */
package com.prinovo.undo;

public class UndoManager$beginBatch$2$IOException extends RuntimeException {
}
