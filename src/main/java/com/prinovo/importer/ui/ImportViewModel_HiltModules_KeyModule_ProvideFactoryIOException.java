package com.prinovo.importer.ui;

/**
 * Unchecked exception that StoredValueReader catches, returning null instead of a value.
 */
public class ImportViewModel_HiltModules_KeyModule_ProvideFactoryIOException extends RuntimeException {
}
