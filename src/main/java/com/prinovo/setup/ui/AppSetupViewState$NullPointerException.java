/*
 * Unchecked exception, distinct from java.lang.NullPointerException, declaring no members.
 */
package com.prinovo.setup.ui;

public class AppSetupViewState$NullPointerException extends RuntimeException {}
