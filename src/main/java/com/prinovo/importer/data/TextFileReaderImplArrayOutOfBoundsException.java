/*
 * Unchecked exception with an empty body, so it behaves exactly like RuntimeException.
 */
package com.prinovo.importer.data;

public class TextFileReaderImplArrayOutOfBoundsException extends RuntimeException {
}
