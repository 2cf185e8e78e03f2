/*
 * Unchecked exception that adds no members to RuntimeException at all.
 */
package com.prinovo.importer.domain;

public class ValidateXmlForImportUseCaseImplinvoke2NullPointerException extends RuntimeException {
}
