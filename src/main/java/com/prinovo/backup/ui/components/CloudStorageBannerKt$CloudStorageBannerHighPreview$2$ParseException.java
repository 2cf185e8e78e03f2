/*
 * Unchecked and memberless; it shares only its simple name with java.text.ParseException.
 */
package com.prinovo.backup.ui.components;

public class CloudStorageBannerKt$CloudStorageBannerHighPreview$2$ParseException extends RuntimeException {
}
