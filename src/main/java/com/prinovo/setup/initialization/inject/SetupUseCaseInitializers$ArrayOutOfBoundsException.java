/*
 * RuntimeException subclass declaring no members; only its type distinguishes it.
 */
package com.prinovo.setup.initialization.inject;

public class SetupUseCaseInitializers$ArrayOutOfBoundsException extends RuntimeException {}
