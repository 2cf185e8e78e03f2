/*
 * Declares an unchecked exception type; it carries no message or fields.
 */
package com.prinovo.releasable;

public class Releasable$NullPointerException extends RuntimeException {}
