/*
 * Bare unchecked exception; everything it does comes from RuntimeException.
 */
package com.prinovo.importer.domain;

public class ImportTemplateUseCaseImplNullPointerException extends RuntimeException {
}
