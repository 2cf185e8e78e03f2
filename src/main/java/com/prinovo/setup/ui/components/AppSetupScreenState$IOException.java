/*
 * Unchecked exception, not java.io.IOException, with an empty class body.
 */
package com.prinovo.setup.ui.components;

public class AppSetupScreenState$IOException extends RuntimeException {}
