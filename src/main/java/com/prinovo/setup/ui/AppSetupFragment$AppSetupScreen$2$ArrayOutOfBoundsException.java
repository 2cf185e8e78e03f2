/*
 * Empty unchecked exception class, distinguished from others only by its type.
 */
package com.prinovo.setup.ui;

public class AppSetupFragment$AppSetupScreen$2$ArrayOutOfBoundsException extends RuntimeException {}
