/*
 * Bare RuntimeException subtype with nothing declared in its body.
 */
package com.prinovo.importer.domain;

public class GetSceneFromXMLUseCaseImpl_FactoryException extends RuntimeException {
}
