/*
 * Unchecked exception type with an empty body and only the default constructor.
 */
package com.prinovo.setup.ui;

public class AppSetupViewModel_HiltModules_KeyModule_ProvideFactory$ParseException extends RuntimeException {}
