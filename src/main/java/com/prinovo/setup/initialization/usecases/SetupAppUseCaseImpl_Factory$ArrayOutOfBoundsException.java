/*
 * Empty RuntimeException subclass, unrelated to the JDK's array index exceptions.
 */
package com.prinovo.setup.initialization.usecases;

public class SetupAppUseCaseImpl_Factory$ArrayOutOfBoundsException extends RuntimeException {}
