/*
 * Bare RuntimeException subtype; it has no message or cause constructors.
 */
package com.prinovo.importer.domain;

public class ImportTemplateUseCaseImplimportXMLsInZip4IOException extends RuntimeException {
}
