/*
 * Unchecked exception with an empty body, inheriting everything from RuntimeException.
 */
package com.prinovo.setup.initialization.inject;

public class InitializerModule_Companion_SetupUseCaseInitializersFactory$ArrayOutOfBoundsException
        extends RuntimeException {}
