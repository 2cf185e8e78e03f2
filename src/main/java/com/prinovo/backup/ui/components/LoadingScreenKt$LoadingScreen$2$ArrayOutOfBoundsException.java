/*
 * Unchecked exception that declares nothing, so instances carry no message or cause.
 */
package com.prinovo.backup.ui.components;

public class LoadingScreenKt$LoadingScreen$2$ArrayOutOfBoundsException extends RuntimeException {
}
