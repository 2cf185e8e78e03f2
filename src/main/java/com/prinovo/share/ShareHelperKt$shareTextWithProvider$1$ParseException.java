/*
 * Unchecked exception with an empty body, separate from java.text.ParseException.
 */
package com.prinovo.share;

public class ShareHelperKt$shareTextWithProvider$1$ParseException extends RuntimeException {}
