package com.prinovo.importer.ui;

/**
 * Bare RuntimeException subtype with only the implicit constructor.
 */
public class ImportViewModel_HiltModulesIOException extends RuntimeException {
}
