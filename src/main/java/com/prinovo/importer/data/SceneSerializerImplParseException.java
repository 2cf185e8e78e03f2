/*
 * Unchecked exception that adds no fields, constructors or methods to RuntimeException.
 */
package com.prinovo.importer.data;

public class SceneSerializerImplParseException extends RuntimeException {
}
