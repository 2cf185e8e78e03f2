/*
 * Unchecked exception type; it declares no message, cause or extra state.
 */
package com.prinovo.importer.data;

public class TextFileReaderImplinvoke1NullPointerException extends RuntimeException {
}
