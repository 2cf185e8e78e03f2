package com.prinovo.importer.ui;

/**
 * RuntimeException subclass with an empty body and no extra data.
 */
public class ImportViewStateArrayOutOfBoundsException extends RuntimeException {
}
