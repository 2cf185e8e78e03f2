/*
 * Empty unchecked exception class with no state beyond RuntimeException's own.
 */
package com.prinovo.importer.domain;

public class CreateProjectFromTemplateUseCaseImplinvoke1NullPointerException extends RuntimeException {
}
