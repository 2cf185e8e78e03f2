/*
 * RuntimeException subclass declaring nothing; catching RuntimeException also catches it.
 */
package com.prinovo.setup.ui;

public class AppSetupViewModel_HiltModules$ParseException extends RuntimeException {}
