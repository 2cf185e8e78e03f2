/*
 * Declares a bare unchecked exception type that adds nothing to RuntimeException.
 */
package com.prinovo.releasable;

public class SuspendReleasableKt$use$1$NullPointerException extends RuntimeException {}
