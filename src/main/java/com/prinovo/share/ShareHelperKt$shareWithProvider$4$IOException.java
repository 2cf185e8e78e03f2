/*
 * Plain RuntimeException subclass declaring no state or behaviour of its own.
 */
package com.prinovo.share;

public class ShareHelperKt$shareWithProvider$4$IOException extends RuntimeException {}
