/*
 * Unchecked exception, unrelated to java.text.ParseException, with no members of its own.
 */
package com.prinovo.setup.initialization.usecases;

public class SetupAppUseCaseImpl$invoke$1$ParseException extends RuntimeException {}
