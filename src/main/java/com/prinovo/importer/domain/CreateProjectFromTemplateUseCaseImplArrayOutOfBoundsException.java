/*
 * Bare RuntimeException subtype; only its type distinguishes it from other exceptions.
 */
package com.prinovo.importer.domain;

public class CreateProjectFromTemplateUseCaseImplArrayOutOfBoundsException extends RuntimeException {
}
