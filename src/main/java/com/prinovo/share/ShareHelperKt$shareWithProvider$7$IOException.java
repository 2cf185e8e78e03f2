/*
 * Unchecked exception adding no members to RuntimeException.
 */
package com.prinovo.share;

public class ShareHelperKt$shareWithProvider$7$IOException extends RuntimeException {}
