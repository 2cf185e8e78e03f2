/*
 * Bare RuntimeException subtype with only the implicit no-argument constructor.
 */
package com.prinovo.importer.domain;

public class ValidateXmlForImportUseCaseParseException extends RuntimeException {
}
