/*
 * Plain RuntimeException subclass whose body declares nothing at all.
 */
package com.prinovo.share;

public class ShareHelperKt$onShareResult$1$Exception extends RuntimeException {}
