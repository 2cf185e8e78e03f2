/*
 * Unchecked exception with no members, usable only as a separate catchable type.
 */
package com.prinovo.importer.domain;

public class SceneSerializerNullPointerException extends RuntimeException {
}
