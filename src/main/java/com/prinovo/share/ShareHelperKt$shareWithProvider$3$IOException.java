/*
 * Unchecked exception with only the implicit constructor and inherited methods.
 */
package com.prinovo.share;

public class ShareHelperKt$shareWithProvider$3$IOException extends RuntimeException {}
