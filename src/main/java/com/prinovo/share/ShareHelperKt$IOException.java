/*
 * Empty unchecked exception; extends RuntimeException rather than java.io.IOException.
 */
package com.prinovo.share;

public class ShareHelperKt$IOException extends RuntimeException {}
