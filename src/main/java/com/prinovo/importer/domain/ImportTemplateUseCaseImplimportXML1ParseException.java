/*
 * RuntimeException subclass that adds no state, usable only by its type.
 */
package com.prinovo.importer.domain;

public class ImportTemplateUseCaseImplimportXML1ParseException extends RuntimeException {
}
