/*
 * Empty unchecked exception; it exists only as its own exception type.
 */
package com.prinovo.importer.domain;

public class ValidateXmlForImportUseCaseImplinvoke1NullPointerException extends RuntimeException {
}
