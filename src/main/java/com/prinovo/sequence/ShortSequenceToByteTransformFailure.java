/*
 * A RuntimeException subclass with no members; message and cause stay null.
 */
package com.prinovo.sequence;

public class ShortSequenceToByteTransformFailure extends RuntimeException {
}
