/*
 * RuntimeException subclass with an empty body and no custom constructors.
 */
package com.prinovo.importer.domain;

public class CreateProjectFromTemplateUseCaseParseException extends RuntimeException {
}
