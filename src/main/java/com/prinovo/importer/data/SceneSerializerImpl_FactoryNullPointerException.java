/*
 * Bare unchecked exception; it carries nothing beyond what RuntimeException already provides.
 */
package com.prinovo.importer.data;

public class SceneSerializerImpl_FactoryNullPointerException extends RuntimeException {
}
