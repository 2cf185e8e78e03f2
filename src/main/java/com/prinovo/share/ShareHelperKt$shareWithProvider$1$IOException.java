/*
 * RuntimeException subclass, not a checked IOException, with no members declared.
 */
package com.prinovo.share;

public class ShareHelperKt$shareWithProvider$1$IOException extends RuntimeException {}
