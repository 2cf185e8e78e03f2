/*
 * RuntimeException subtype declaring no members, so it carries no extra data.
 */
package com.prinovo.importer.domain;

public class ImportTemplateUseCaseArrayOutOfBoundsException extends RuntimeException {
}
