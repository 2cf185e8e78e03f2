/*
 * Empty unchecked exception, distinct from the JDK's index-out-of-bounds types.
 */
package com.prinovo.share;

public class ShareHelperKt$shareUriWithProvider$1$ArrayOutOfBoundsException extends RuntimeException {}
