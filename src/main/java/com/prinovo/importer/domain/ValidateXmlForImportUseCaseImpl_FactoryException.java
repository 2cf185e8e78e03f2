/*
 * RuntimeException subclass with no custom constructors, fields or methods.
 */
package com.prinovo.importer.domain;

public class ValidateXmlForImportUseCaseImpl_FactoryException extends RuntimeException {
}
