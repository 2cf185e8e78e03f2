/*
 * Empty unchecked exception class relying wholly on RuntimeException behaviour.
 */
package com.prinovo.importer.domain;

public class ImportTemplateUseCaseimportXMLsInZip1Exception extends RuntimeException {
}
