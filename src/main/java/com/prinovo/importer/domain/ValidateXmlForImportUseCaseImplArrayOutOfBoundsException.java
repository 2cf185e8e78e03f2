/*
 * Unchecked exception whose body is empty, leaving only inherited RuntimeException methods.
 */
package com.prinovo.importer.domain;

public class ValidateXmlForImportUseCaseImplArrayOutOfBoundsException extends RuntimeException {
}
