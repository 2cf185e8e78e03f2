/*
 * Unchecked and empty; handlers for java.lang.NullPointerException will not catch it.
 */
package com.prinovo.backup.ui.components;

public class CloudStorageBannerKt$NullPointerException extends RuntimeException {
}
