/*
 * RuntimeException subclass with an empty body; needs no throws declaration.
 */
package com.prinovo.setup.ui;

public class AppSetupFragment$AppSetupScreen$1$1$IOException extends RuntimeException {}
