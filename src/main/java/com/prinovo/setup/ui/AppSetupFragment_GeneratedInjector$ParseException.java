/*
 * Empty unchecked exception; not a subclass of java.text.ParseException.
 */
package com.prinovo.setup.ui;

public class AppSetupFragment_GeneratedInjector$ParseException extends RuntimeException {}
