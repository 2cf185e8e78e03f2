/*
 * Empty RuntimeException subclass; it has only the implicit no-argument constructor.
 */
package com.prinovo.importer.domain;

public class GetSceneFromXMLUseCaseImplremoveUnsupportedEffects11NullPointerException extends RuntimeException {
}
