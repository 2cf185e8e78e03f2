/*
 * Declares an unchecked exception type with no members beyond its default constructor.
 */
package com.prinovo.releasable;

public class UseExtensionsKt$NullPointerException extends RuntimeException {}
