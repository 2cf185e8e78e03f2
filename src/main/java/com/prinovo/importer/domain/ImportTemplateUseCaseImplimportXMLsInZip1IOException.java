/*
 * Empty unchecked exception type with nothing beyond inherited RuntimeException members.
 */
package com.prinovo.importer.domain;

public class ImportTemplateUseCaseImplimportXMLsInZip1IOException extends RuntimeException {
}
