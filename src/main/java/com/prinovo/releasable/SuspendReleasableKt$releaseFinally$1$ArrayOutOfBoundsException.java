/*
 * Declares a bare unchecked exception type with only the default constructor.
 */
package com.prinovo.releasable;

public class SuspendReleasableKt$releaseFinally$1$ArrayOutOfBoundsException extends RuntimeException {}
