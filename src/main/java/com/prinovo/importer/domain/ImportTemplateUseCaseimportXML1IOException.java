/*
 * RuntimeException subclass adding nothing, so instances carry no message by default.
 */
package com.prinovo.importer.domain;

public class ImportTemplateUseCaseimportXML1IOException extends RuntimeException {
}
