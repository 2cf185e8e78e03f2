/*
 * Unchecked exception with an empty body and only the default constructor.
 */
package com.prinovo.importer.domain;

public class ImportTemplateUseCaseImpl_FactoryIOException extends RuntimeException {
}
