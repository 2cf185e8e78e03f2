/*
 * Unchecked exception type adding no fields or constructors to RuntimeException.
 */
package com.prinovo.setup.initialization.inject;

public class ApplicationInitializers$NullPointerException extends RuntimeException {}
