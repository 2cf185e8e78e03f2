/*
 * RuntimeException subclass with an empty body and default constructor only.
 */
package com.prinovo.share;

public class ShareHelperKt$shareWithProvider$8$IOException extends RuntimeException {}
