/*
 * Unchecked despite its name, since it extends RuntimeException, not IOException.
 */
package com.prinovo.setup.initialization.usecases;

public class SetupAppUseCaseImpl$IOException extends RuntimeException {}
