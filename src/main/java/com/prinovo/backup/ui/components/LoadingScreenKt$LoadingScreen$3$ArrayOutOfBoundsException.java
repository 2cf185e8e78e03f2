/*
 * Empty RuntimeException subclass that needs no throws clause where it propagates.
 */
package com.prinovo.backup.ui.components;

public class LoadingScreenKt$LoadingScreen$3$ArrayOutOfBoundsException extends RuntimeException {
}
