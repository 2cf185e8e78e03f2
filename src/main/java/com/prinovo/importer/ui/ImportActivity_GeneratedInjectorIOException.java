package com.prinovo.importer.ui;

/**
 * Unchecked exception that declares nothing beyond RuntimeException's inherited behaviour.
 */
public class ImportActivity_GeneratedInjectorIOException extends RuntimeException {
}
