/*
 * Empty unchecked exception class; needs no throws clause where used.
 */
package com.prinovo.share;

public class ShareHelperKt$shareWithProvider$2$IOException extends RuntimeException {}
