/*
 * Unchecked exception with an empty body, distinct from others only by type.
 */
package com.prinovo.importer.domain;

public class ImportTemplateUseCaseImplreadXMLsInZip2ArrayOutOfBoundsException extends RuntimeException {
}
