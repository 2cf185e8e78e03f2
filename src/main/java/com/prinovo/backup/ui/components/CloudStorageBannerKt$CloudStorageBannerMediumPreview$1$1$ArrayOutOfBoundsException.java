/*
 * Memberless RuntimeException subclass; instances built here carry no message or cause.
 */
package com.prinovo.backup.ui.components;

public class CloudStorageBannerKt$CloudStorageBannerMediumPreview$1$1$ArrayOutOfBoundsException extends RuntimeException {
}
