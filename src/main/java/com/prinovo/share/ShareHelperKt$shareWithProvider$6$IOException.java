/*
 * Empty RuntimeException subclass identified only by its distinct class.
 */
package com.prinovo.share;

public class ShareHelperKt$shareWithProvider$6$IOException extends RuntimeException {}
