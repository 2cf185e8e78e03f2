/*
 * Unchecked exception that declares nothing, so only default constructor and inherited methods
 * exist.
 */
package com.prinovo.importer.domain;

public class CreateProjectFromTemplateUseCaseImpl_FactoryException extends RuntimeException {
}
