/*
 * Empty unchecked exception; carries neither message nor cause of its own.
 */
package com.prinovo.setup.initialization.inject;

public class InitializerModule_Companion_ApplicationInitializersFactory$NullPointerException extends RuntimeException {}
