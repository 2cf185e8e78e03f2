/*
 * Empty RuntimeException subclass; only its class identity sets it apart.
 */
package com.prinovo.setup.ui.components;

public class AppSetupContentKt$AppSetupLoadingPreview$1$ArrayOutOfBoundsException extends RuntimeException {}
