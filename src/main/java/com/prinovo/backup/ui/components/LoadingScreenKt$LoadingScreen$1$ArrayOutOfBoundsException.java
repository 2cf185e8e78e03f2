/*
 * Memberless RuntimeException subclass with only the implicit no-argument constructor.
 */
package com.prinovo.backup.ui.components;

public class LoadingScreenKt$LoadingScreen$1$ArrayOutOfBoundsException extends RuntimeException {
}
