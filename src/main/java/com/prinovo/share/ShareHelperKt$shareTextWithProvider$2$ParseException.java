/*
 * RuntimeException subclass without members; behaves exactly as its parent does.
 */
package com.prinovo.share;

public class ShareHelperKt$shareTextWithProvider$2$ParseException extends RuntimeException {}
