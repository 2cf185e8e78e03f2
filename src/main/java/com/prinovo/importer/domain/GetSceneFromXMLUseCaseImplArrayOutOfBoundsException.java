/*
 * Unchecked exception adding no members; it serves only as a catchable type.
 */
package com.prinovo.importer.domain;

public class GetSceneFromXMLUseCaseImplArrayOutOfBoundsException extends RuntimeException {
}
