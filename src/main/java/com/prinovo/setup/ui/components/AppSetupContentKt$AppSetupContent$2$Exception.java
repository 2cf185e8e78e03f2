/*
 * RuntimeException subclass with an empty body and no extra state.
 */
package com.prinovo.setup.ui.components;

public class AppSetupContentKt$AppSetupContent$2$Exception extends RuntimeException {}
