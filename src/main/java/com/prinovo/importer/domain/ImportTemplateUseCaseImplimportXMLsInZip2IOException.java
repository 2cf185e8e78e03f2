/*
 * Unchecked exception declaring no constructors, fields or methods of its own.
 */
package com.prinovo.importer.domain;

public class ImportTemplateUseCaseImplimportXMLsInZip2IOException extends RuntimeException {
}
