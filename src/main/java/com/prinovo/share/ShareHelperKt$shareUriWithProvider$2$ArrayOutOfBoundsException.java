/*
 * Unchecked exception type offering only the inherited RuntimeException behaviour.
 */
package com.prinovo.share;

public class ShareHelperKt$shareUriWithProvider$2$ArrayOutOfBoundsException extends RuntimeException {}
