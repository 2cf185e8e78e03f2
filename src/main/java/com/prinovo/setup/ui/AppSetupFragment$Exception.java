/*
 * Plain unchecked exception with only the implicit no-argument constructor available.
 */
package com.prinovo.setup.ui;

public class AppSetupFragment$Exception extends RuntimeException {}
