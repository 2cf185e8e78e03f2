/*
 * Unchecked exception with nothing beyond what RuntimeException already provides.
 */
package com.prinovo.setup.ui.components;

public class AppSetupContentKt$ArrayOutOfBoundsException extends RuntimeException {}
