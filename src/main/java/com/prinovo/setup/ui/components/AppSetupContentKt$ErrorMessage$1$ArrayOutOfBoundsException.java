/*
 * Plain RuntimeException subclass, usable only through its implicit no-argument constructor.
 */
package com.prinovo.setup.ui.components;

public class AppSetupContentKt$ErrorMessage$1$ArrayOutOfBoundsException extends RuntimeException {}
