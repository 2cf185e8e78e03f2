/*
 * Declares a bare unchecked exception type with only the default constructor.
 */
package com.prinovo.room;

public class AlightDatabaseKt$NullPointerException extends RuntimeException {}
