/*
 * Empty unchecked exception that is not a subtype of java.lang.NullPointerException.
 */
package com.prinovo.backup.ui.components;

public class LoadingScreenKt$NullPointerException extends RuntimeException {
}
