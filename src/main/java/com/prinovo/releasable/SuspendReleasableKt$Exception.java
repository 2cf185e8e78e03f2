/*
 * Declares an unchecked exception type that adds no fields or behavior.
 */
package com.prinovo.releasable;

public class SuspendReleasableKt$Exception extends RuntimeException {}
