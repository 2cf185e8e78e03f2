/*
 * Unchecked exception type, unrelated to java.io.IOException, with empty body.
 */
package com.prinovo.share;

public class ShareHelperKt$shareWithProvider$5$IOException extends RuntimeException {}
