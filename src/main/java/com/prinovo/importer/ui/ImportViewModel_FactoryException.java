package com.prinovo.importer.ui;

/**
 * Unchecked exception with no members, usable only as a catchable type.
 */
public class ImportViewModel_FactoryException extends RuntimeException {
}
