/*
 * Unchecked exception type carrying no fields or custom constructors.
 */
package com.prinovo.share;

public class ShareHelperKt$launchShareChooser$1$Exception extends RuntimeException {}
