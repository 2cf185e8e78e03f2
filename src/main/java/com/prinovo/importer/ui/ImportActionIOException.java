package com.prinovo.importer.ui;

/**
 * Empty RuntimeException subclass with no members of its own.
 */
public class ImportActionIOException extends RuntimeException {
}
