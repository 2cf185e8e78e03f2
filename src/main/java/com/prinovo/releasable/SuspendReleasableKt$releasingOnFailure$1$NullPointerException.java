/*
 * Declares an unchecked exception type; it carries no message or fields.
 */
package com.prinovo.releasable;

public class SuspendReleasableKt$releasingOnFailure$1$NullPointerException extends RuntimeException {}
