/*
 * Plain RuntimeException subtype with no members of its own to set or read.
 */
package com.prinovo.importer.data;

public class TextFileReaderImpl_FactoryException extends RuntimeException {
}
