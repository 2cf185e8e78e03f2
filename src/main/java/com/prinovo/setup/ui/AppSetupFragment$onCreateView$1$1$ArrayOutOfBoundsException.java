/*
 * RuntimeException subclass with no fields, methods or explicit constructors.
 */
package com.prinovo.setup.ui;

public class AppSetupFragment$onCreateView$1$1$ArrayOutOfBoundsException extends RuntimeException {}
