/*
 * Unchecked exception type declaring no fields, methods or constructors.
 */
package com.prinovo.setup.ui.components;

public class AppSetupContentKt$AppSetupErrorPreview$1$Exception extends RuntimeException {}
