/*
 * Unchecked exception with no added members, inheriting all behaviour from RuntimeException.
 */
package com.prinovo.importer.data.inject;

public class ImporterDataModuleIOException extends RuntimeException {
}
