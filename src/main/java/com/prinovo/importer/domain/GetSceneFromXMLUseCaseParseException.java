/*
 * Unchecked exception with no fields or methods of its own.
 */
package com.prinovo.importer.domain;

public class GetSceneFromXMLUseCaseParseException extends RuntimeException {
}
